package lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import kotlin.coroutines.CoroutineContext

/**
 * The view takes each value at once on the main thread, in step with what its presenter changes
 * (a list's rows and the adapter's notifications).
 */
object LifecycleScopeHelper {
    /** Where the app keeps its own files, such as the crash log. */
    @JvmStatic
    fun getStoragePath(): String = App.instance.filesDir.path

    /**
     * Collects the flow into the collector while the view lives.
     */
    @JvmStatic
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, collector: FlowCollector<T>) {
        owner.scope().launch(Dispatchers.Main.immediate) { flow.collect(collector) }
    }

    /**
     * Runs the suspending action on every value of the flow while the view lives.
     */
    @JvmStatic
    fun <T> observe(owner: BaseFrameLayout<*, *>, flow: Flow<T>, action: suspend (T) -> Unit) {
        owner.scope().launch(Dispatchers.Main.immediate) { flow.collect { action(it) } }
    }

    /**
     * Runs the block while the view lives, in the given context or else on the main thread.
     */
    @JvmStatic
    fun launchCollect(owner: BaseFrameLayout<*, *>, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit) {
        owner.scope().launch(context ?: Dispatchers.Main.immediate) { block(this) }
    }
}
