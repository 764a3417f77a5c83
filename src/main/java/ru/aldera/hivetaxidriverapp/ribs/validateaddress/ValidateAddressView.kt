/*
 * Sets the toolbar's title and action and fills the text with the order id and the stop's address.
 * The OK button sends the same action as the toolbar.
 */
package ru.aldera.hivetaxidriverapp.ribs.validateaddress

import android.annotation.SuppressLint
import android.content.Context
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import validateaddress.ValidateAddressPresenter
import view.binding.ValidateAddressBinding

/**
 * Shows the changed address of the order's stop; the driver closes it once checked.
 */
@SuppressLint("ViewConstructor")
class ValidateAddressView(binding: ValidateAddressBinding, presenter: ValidateAddressPresenter, context: Context) :
    BaseFrameLayout<ValidateAddressBinding, ValidateAddressPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.validate_address_title)
        binding.toolbar.actionListener = ViewActionListener(this, 3)
        // lastPosition picks the destination wording over the stop wording. Both strings receive
        // orderId first and address() second.
        binding.address.text = resources.getString(
            if (presenter.lastPosition) R.string.validate_address_destination else R.string.validate_address_stop,
            presenter.orderId,
            presenter.address()
        )
        // Each tap builds and dispatches a fresh ViewActionListener with the same arguments as the
        // toolbar's.
        binding.ok.setOnClickListener { ViewActionListener(this, 3).dispatch() }
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
