/*
 * Builds the address chooser. The layout is inflated without attaching it to the parent, and its
 * toolbar, search row, search field and results list go into a binding. ChooseAddressView gets
 * that binding with the router's presenter, and back presses are answered here by cancelling
 * through the presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.chooseaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chooseaddress.ChooseAddressInteractor
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.ViewChooseAddressBinding

class ChooseAddressRouter(wrappable: Wrappable) :
    BaseViewRouter<ChooseAddressView, ChooseAddressInteractor, ChooseAddressInteractor, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_choose_address, parentViewGroup, false)
        val binding = ViewChooseAddressBinding(
            root,
            root.findViewById(R.id.tb_view_choose_address),
            root.findViewById(R.id.ll_view_choose_address_search),
            root.findViewById(R.id.et_view_choose_address_search),
            root.findViewById(R.id.ll_view_choose_address_results),
        )
        return ChooseAddressView(binding, presenter(), parentViewGroup.context)
    }

    // Back leaves the chooser without an address, as the toolbar's arrow does.
    override fun onBackPressed(): Boolean {
        presenter().cancel()
        // Returning true reports the back press as handled, so it is not passed on.
        return true
    }
}
