/*
 * Builds the free-ride options view. It inflates view_free_ride_options, gathers the toolbar,
 * tariff text and Next button into a FreeRideOptionsBinding, and returns a FreeRideOptionsView on
 * the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.freerideoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import freerideoptions.FreeRideOptionsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.FreeRideOptionsBinding

class FreeRideOptionsRouter(wrappable: Wrappable) :
    BaseViewRouter<FreeRideOptionsView, FreeRideOptionsPresenter, FreeRideOptionsPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_free_ride_options, parentViewGroup, false)
        // The arguments must follow the binding's constructor order: root, toolbar, tariff text,
        // Next button.
        val binding = FreeRideOptionsBinding(
            root,
            root.findViewById(R.id.tb_view_free_ride_options),
            root.findViewById(R.id.tv_view_free_ride_options_tariff),
            root.findViewById(R.id.btn_view_free_ride_options_next),
        )
        return FreeRideOptionsView(binding, presenter(), parentViewGroup.context)
    }
}
