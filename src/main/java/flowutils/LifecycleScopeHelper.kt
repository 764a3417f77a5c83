package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * The history order details' name for lifecycle.LifecycleScopeHelper: collects a flow while the
 * view lives.
 */
object LifecycleScopeHelper {
    fun <T> collect(owner: BaseFrameLayout<*, *>, flow: Flow<T>, collector: FlowCollector<T>) =
        lifecycle.LifecycleScopeHelper.observe(owner, flow, collector)
}
