/*
 * Builds the address list editor. The layout is inflated without attaching it to the parent, and
 * its toolbar, list container, add button and save button go into a binding. EditAddressListView
 * gets that binding with the router's presenter, and back presses are sent to the presenter's
 * parent.
 */
package ru.aldera.hivetaxidriverapp.ribs.editaddresslist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import editaddresslist.EditAddressListPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.EditAddressListBinding

class EditAddressListRouter(wrappable: Wrappable) :
    BaseViewRouter<EditAddressListView, EditAddressListPresenter, EditAddressListPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_edit_address_list, parentViewGroup, false)
        val binding = EditAddressListBinding(
            root,
            root.findViewById(R.id.tb_view_edit_address_list),
            root.findViewById(R.id.ll_view_edit_address_list),
            root.findViewById(R.id.btn_view_edit_address_list_add),
            root.findViewById(R.id.btn_view_edit_address_list_save),
        )
        return EditAddressListView(binding, presenter(), parentViewGroup.context)
    }

    /**
     * Returning true reports the back press as handled; going back is left to goBack on the
     * presenter's parent.
     */
    override fun onBackPressed(): Boolean {
        presenter().parent.goBack()
        return true
    }
}
