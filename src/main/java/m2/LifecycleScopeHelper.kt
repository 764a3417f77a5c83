package m2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * The news screen's name for lifecycle.LifecycleScopeHelper: collects a flow while the view lives.
 */
object LifecycleScopeHelper {
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, collector: FlowCollector<T>) =
        lifecycle.LifecycleScopeHelper.observe(owner, flow, collector)
}
