/*
 * Shows one history order's route in a fixed, non-draggable bottom sheet. onCreate wires the route
 * list to a RouteAdapter with an item decoration. It then collects the interactor's state into a
 * HistoryOrderDetailsCollector built for this view. Dismissing the sheet pops the interactor's
 * router, so a back press that dismisses the sheet through the router also ends by leaving the
 * screen.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyorderdetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.intuit.sdp.R
import view.binding.HistoryOrderDetailsBinding
import decorations.RouteItemDecoration
import flowutils.LifecycleScopeHelper
import orderdetails.HistoryOrderDetailsCollector
import orderdetails.HistoryOrderDetailsInteractor
import orderroute.RouteAdapter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import viewutils.ViewHelper

@SuppressLint("ViewConstructor")
class HistoryOrderDetailsView(
    binding: HistoryOrderDetailsBinding,
    interactor: HistoryOrderDetailsInteractor,
    context: Context
) : BaseBottomSheet<HistoryOrderDetailsBinding, HistoryOrderDetailsInteractor>(binding, interactor, context) {

    override val isDraggable: Boolean
        get() = false

    /**
     * The collapsed height is _47sdp on tablets and _40sdp elsewhere.
     */
    override val peekHeight: Int
        get() = if (ViewHelper.isTablet(this)) resources.getDimensionPixelSize(R.dimen._47sdp) else
            resources.getDimensionPixelSize(R.dimen._40sdp)

    /**
     * A 44sdp square spinner, centred in its frame.
     */
    override val progressView = ProgressBar(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen._44sdp),
            resources.getDimensionPixelSize(R.dimen._44sdp)
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    val adapter = RouteAdapter()

    override fun onDismiss() {
        Navigation.pop(interactor.router, true)
    }

    override fun onCreate() {
        super.onCreate()
        binding.routeList.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            list.addItemDecoration(RouteItemDecoration(list.context))
        }
        // Collection starts only after the list has its layout manager and adapter, so any emitted
        // state has a ready list to fill.
        LifecycleScopeHelper.collect(this, interactor.state, HistoryOrderDetailsCollector(this, null))
    }
}
