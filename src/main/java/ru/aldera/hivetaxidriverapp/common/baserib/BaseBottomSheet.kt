/*
 * Moves the bound content out of the frame into a sheet inside a CoordinatorLayout, driven by a
 * hideable BottomSheetBehavior. The init block builds the layout and the ways to dismiss. onCreate
 * runs after construction and applies the loading view, dragging, peek height and starting state
 * from overridable members. Every hide, whether dragged, tapped outside or asked for by dismiss,
 * ends in onDismiss. onDismiss passes through navigateBack and closeSheet to detachRouter, which
 * closes the owning router.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A screen shown as a bottom sheet over the screens below; hiding the sheet closes the screen.
 */
abstract class BaseBottomSheet<B, P>(binding: ViewBinding?, holder: Any?, context: Context?) :
    BaseFrameLayout<B, P>(binding, holder, context) {
    private val sheet = FrameLayout(getContext())
    private val behavior = BottomSheetBehavior<FrameLayout>()

    open val isDraggable: Boolean get() = true
    open val peekHeight: Int get() = getSheetHeight()
    open val progressView: View? get() = getLoadingView()

    init {
        binding?.root?.let {
            removeView(it)
            sheet.addView(it)
        }
        // A clickable sheet consumes taps on itself, so only taps outside it reach the
        // coordinator's dismissing listener.
        sheet.isClickable = true
        val coordinator = CoordinatorLayout(getContext())
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
            it.behavior = behavior
        })
        coordinator.setOnClickListener { dismiss() }
        addView(coordinator, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Without hideable, the sheet could not reach STATE_HIDDEN, by dragging or from dismiss.
        behavior.isHideable = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state closes the screen; collapsed and expanded are ignored.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) onDismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    open fun getSheetHeight(): Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    open fun getLoadingView(): View? = getContentView()

    open fun getContentView(): View? = null

    open fun isFullHeight(): Boolean = shouldExpand()

    open fun shouldExpand(): Boolean = true

    override fun onCreate() {
        super.onCreate()
        // progressView falls through getLoadingView to getContentView, null here, so nothing is
        // added unless a subclass supplies a view.
        progressView?.let { sheet.addView(it) }
        behavior.isDraggable = isDraggable
        behavior.peekHeight = peekHeight
        // isFullHeight defaults to shouldExpand, which is true, so by default the sheet opens
        // expanded.
        behavior.state =
            if (isFullHeight()) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Hides the loading view once the content is bound.
     */
    fun showContent() {
        progressView?.visibility = View.GONE
    }

    /**
     * Hides the sheet; once hidden, the screen is closed.
     */
    fun dismiss() {
        // Before layout the screen closes at once through onDismiss instead of through the
        // hidden-state callback.
        if (sheet.isLaidOut) behavior.state = BottomSheetBehavior.STATE_HIDDEN else onDismiss()
    }

    open fun onDismiss() = navigateBack()

    open fun navigateBack() = closeSheet()

    open fun closeSheet() = detachRouter()

    open fun detachRouter() {
        // onDestroy clears owner, so on a destroyed view this does nothing.
        owner?.let { Navigation.close(it, true) }
    }
}
