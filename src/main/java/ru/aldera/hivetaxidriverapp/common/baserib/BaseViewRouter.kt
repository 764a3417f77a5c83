package ru.aldera.hivetaxidriverapp.common.baserib

import android.view.View
import android.view.ViewGroup
import app.contracts.Router
import app.contracts.ViewNode
import app.contracts.Wrappable

/**
 * A screen's router: built with the screen's component, whose result is the presenter, it builds
 * the view when attached to the container and handles back presses.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewRouter<V : View, P, D, C>(wrappable: Wrappable?) : Router() {
    @JvmField
    val component: C = wrappable as C
    val componentBuilder: C get() = component
    val builder: C get() = component
    val wrappable: Wrappable get() = component as Wrappable

    private val result: Any? by lazy { (component as Wrappable?)?.result }

    var viewNode: ViewNode? = null
        private set
    val view: V? get() = viewNode as V?

    fun presenter(): P = result as P
    fun component(): P = presenter()
    val holder: P get() = presenter()
    val viewModel: P get() = presenter()
    val controller: P get() = presenter()

    @get:JvmName("interactor")
    val interactor: D get() = presenter() as D
    fun getInteractor(): D = interactor
    fun dependency(): D = interactor
    fun buildInteractor(): D = interactor

    fun routeTag(): String = tag

    open fun createView(parentViewGroup: ViewGroup): ViewNode =
        throw UnsupportedOperationException("${javaClass.simpleName} has no view")

    open fun buildView(parentViewGroup: ViewGroup): ViewNode = createView(parentViewGroup)

    /**
     * Builds a new view in the container, in place of one it had before, whose saved state the
     * new view restores.
     */
    fun attach(container: ViewGroup) {
        val state = viewNode?.saveState()
        detachView()
        val node = buildView(container)
        viewNode = node
        (node as? BaseFrameLayout<*, *>)?.owner = this
        container.addView(node as View)
        node.onCreate()
        node.restoreState(state)
        node.startLoading()
    }

    internal fun detachView() {
        val node = viewNode ?: return
        viewNode = null
        ((node as View).parent as? ViewGroup)?.removeView(node)
        node.onDestroy()
    }

    open fun handleBackPress(): Boolean = onBackPressed()

    open fun onBackPressed(): Boolean {
        Navigation.pop(this, true)
        return true
    }

    fun close() = Navigation.close(this, true)
}
