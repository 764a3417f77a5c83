package viewutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * Renders every value of the flow on this view, in the view's scope, until the view is destroyed.
 */
fun <T> BaseFrameLayout<*, *>.observe(flow: Flow<T>, render: suspend (T) -> Unit) {
    flow.onEach(render).launchIn(scope())
}
