package ru.aldera.hivetaxidriverapp.ribs.returntrip

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import returntrip.ReturnTripComponent
import returntrip.ReturnTripPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.ReturnTripBinding

/**
 * Stays over the address chooser or the reset dialog; its view only shows a progress while the
 * server applies the change, so back goes on to the screen below, and leaves with it unless a
 * change is being applied.
 */
class ReturnTripRouter(wrappable: Wrappable) :
    BaseViewRouter<ReturnTripView, ReturnTripPresenter, ReturnTripPresenter, ReturnTripComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_return_trip, parentViewGroup, false)
        val binding = ReturnTripBinding(root, root.findViewById(R.id.ll_view_return_trip_progress))
        return ReturnTripView(binding, presenter(), parentViewGroup.context)
    }

    override fun onBackPressed(): Boolean {
        if (!presenter().busy.value) presenter().close()
        return false
    }

    fun resetReturnTrip() = presenter().resetReturnTrip()
}
