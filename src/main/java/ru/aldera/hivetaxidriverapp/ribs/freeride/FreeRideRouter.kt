/*
 * Shows the free-ride tariff list. createView inflates view_free_ride_tariffs, gathers the
 * toolbar, list and OK button into a FreeRideTariffsBinding, and returns a FreeRideTariffsView on
 * the router's presenter. Back always goes to presenter.close.
 */
package ru.aldera.hivetaxidriverapp.ribs.freeride

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import freeride.FreeRidePresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.ribs.freeridetariffs.FreeRideTariffsView
import view.binding.FreeRideTariffsBinding

class FreeRideRouter(wrappable: Wrappable) :
    BaseViewRouter<FreeRideTariffsView, FreeRidePresenter, FreeRidePresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_free_ride_tariffs, parentViewGroup, false)
        // The arguments must follow the binding's constructor order: root, toolbar, list, OK
        // button.
        val binding = FreeRideTariffsBinding(
            root,
            root.findViewById(R.id.tb_view_free_ride_tariffs),
            root.findViewById(R.id.rv_view_free_ride_tariffs),
            root.findViewById(R.id.btn_view_free_ride_tariffs_ok),
        )
        return FreeRideTariffsView(binding, presenter(), parentViewGroup.context)
    }

    override fun onBackPressed(): Boolean {
        // Closing is left to the presenter; returning true stops back from going any further.
        presenter().close()
        return true
    }
}
