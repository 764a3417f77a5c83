package m2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * Collects a flow while the view lives: the collection stops when the view is destroyed.
 */
object LifecycleScopeHelper {
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, collector: FlowCollector<T>): Job =
        owner.scope().launch { flow.collect(collector) }
}
