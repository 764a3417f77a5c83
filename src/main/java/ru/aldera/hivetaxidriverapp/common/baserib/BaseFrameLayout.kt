/*
 * Adds the binding's root as a child and exposes one presenter object under several names.
 * BaseViewRouter.attach sets owner, then calls onCreate, restoreState and startLoading in that
 * order. startLoading runs through observeState and observeStates to loadStops, so a subclass may
 * hook in at any level. onDestroy cancels the scope, ending coroutines launched in it, and clears
 * owner.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.contracts.ViewNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A screen's view: a FrameLayout holding its binding's root, built with the screen's presenter.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFrameLayout<B, P>(binding: ViewBinding?, holder: Any?, context: Context?) :
    FrameLayout(context), ViewNode {
    @JvmField
    val binding: B = binding as B
    @JvmField
    val presenter: P = holder as P
    @JvmField
    val holder: P = presenter
    @JvmField
    val interactor: P = presenter
    val viewModel: P get() = presenter

    // The router showing this view, until the view is destroyed.
    @JvmField
    var owner: BaseViewRouter<*, *, *, *>? = null
    var savedState: Bundle? = null

    /**
     * A MainScope runs on the main dispatcher and lives from construction until onDestroy.
     */
    private val scope = MainScope()

    init {
        binding?.root?.let { addView(it) }
    }

    fun scope(): CoroutineScope = scope

    fun viewScope(): CoroutineScope = scope()

    override fun onCreate() {
    }

    override fun restoreState(state: Bundle?) {
        // The state is only stored. saveState returns null here, so a rebuilt view gets null
        // unless a subclass's saveState returns a bundle.
        savedState = state
    }

    override fun saveState(): Bundle? = null

    override fun startLoading() = observeState()

    open fun observeState() = observeStates()

    open fun observeStates() = loadStops()

    open fun loadStops() {
    }

    override fun attachToView() = onAttach()

    open fun onAttach() {
    }

    override fun onDestroy() {
        scope.cancel()
        owner = null
    }
}
