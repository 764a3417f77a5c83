package lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

object LifecycleScopeHelper {
    /**
     * Collects the flow into the collector while the view lives.
     */
    @JvmStatic
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, collector: FlowCollector<T>) {
        owner.scope().launch { flow.collect(collector) }
    }

    /**
     * Runs the suspending action on every value of the flow while the view lives.
     */
    @JvmStatic
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, action: suspend (T) -> Unit) {
        owner.scope().launch { flow.collect { action(it) } }
    }
}
