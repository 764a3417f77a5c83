/*
 * Draws the presenter's address list as plain rows in a LinearLayout and rebuilds every row each
 * time presenter.addresses emits. Each row shows one address and, where presenter.canRemove allows
 * it for that index, a remove label that calls presenter.remove with that index. The toolbar, add
 * and save controls use shared listener objects that take this view and an action number.
 */
package ru.aldera.hivetaxidriverapp.ribs.editaddresslist

import android.annotation.SuppressLint
import app.camera.ActionClickListener
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.transfer.money.ViewActionListener
import editaddresslist.EditAddressListPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.EditAddressListBinding
import viewutils.observe

/**
 * The route's stops, each with a remove mark where it may be removed, and a save button.
 */
@SuppressLint("ViewConstructor")
class EditAddressListView(binding: EditAddressListBinding, presenter: EditAddressListPresenter, context: Context) :
    BaseFrameLayout<EditAddressListBinding, EditAddressListPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.edit_address_list_title)
        binding.toolbar.actionListener = ViewActionListener(this, 11)
        binding.add.setOnClickListener(ActionClickListener(this, 7))
        binding.save.setOnClickListener(ActionClickListener(this, 8))
        observe(presenter.addresses) { addresses ->
            binding.list.removeAllViews()
            addresses.forEachIndexed { index, address ->
                val row = LinearLayout(context)
                val text = TextView(context)
                // formatted is used when it isn't null; otherwise the address builds its own text
                // with getString(true).
                text.text = address.formatted ?: address.getString(true)
                // Width 0 with weight 1 lets the text fill the space the remove label leaves.
                row.addView(text, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                if (presenter.canRemove(index)) {
                    val remove = TextView(context)
                    remove.setText(R.string.edit_address_list_remove)
                    // The index is captured when the row is drawn, so after a removal the next
                    // emission redraws the rows with fresh indices.
                    remove.setOnClickListener { presenter.remove(index) }
                    row.addView(remove)
                }
                // setPadding takes pixels, so this padding doesn't scale with screen density.
                row.setPadding(32, 24, 32, 24)
                binding.list.addView(row)
            }
        }
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
