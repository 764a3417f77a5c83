/*
 * Inflates the validate-address layout and gathers its toolbar, text and OK button into a
 * ValidateAddressBinding. It returns a ValidateAddressView bound to the component's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.validateaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import validateaddress.ValidateAddressComponent
import validateaddress.ValidateAddressPresenter
import view.binding.ValidateAddressBinding

class ValidateAddressRouter(component: ValidateAddressComponent) :
    BaseViewRouter<ValidateAddressView, ValidateAddressPresenter, ValidateAddressPresenter, ValidateAddressComponent>(component) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // attachToRoot is false, so the parent only supplies layout parameters and the inflated
        // view is not added to it here.
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_validate_address, parentViewGroup, false)
        // The constructor arguments are positional: the root, then the toolbar, address text and
        // OK button. Reordering the lookups would mix up the views.
        val binding = ValidateAddressBinding(
            root,
            root.findViewById(R.id.tb_view_validate_address),
            root.findViewById(R.id.tv_view_validate_address),
            root.findViewById(R.id.btn_view_validate_address_ok),
        )
        return ValidateAddressView(binding, presenter(), parentViewGroup.context)
    }
}
