/*
 * Sets up the order-work screen in onCreate. It titles the toolbar with the presenter's order id,
 * sets the toolbar's action listener, and shows an online or offline label chosen from the
 * presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderwork

import android.annotation.SuppressLint
import android.content.Context
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import orderwork.OrderWorkPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.OrderWorkBinding

/**
 * The order the driver works on, and whether its progress reaches the dispatch server now.
 */
@SuppressLint("ViewConstructor")
class OrderWorkView(binding: OrderWorkBinding, presenter: OrderWorkPresenter, context: Context) :
    BaseFrameLayout<OrderWorkBinding, OrderWorkPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleText(resources.getString(R.string.order_work_title, presenter.orderId))
        binding.toolbar.actionListener = ViewActionListener(this, 15)
        // isOnline is read once, here; nothing in this class updates the label afterwards.
        binding.status.setText(if (presenter.isOnline) R.string.order_work_online else R.string.order_work_offline)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
