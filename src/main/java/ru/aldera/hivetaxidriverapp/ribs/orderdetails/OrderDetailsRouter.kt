/*
 * Routes the order details screen. It inflates view_order_details without attaching it and wraps
 * the root in a SimpleRootBinding for OrderDetailsView, with the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import c7.OrderDetailsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.SimpleRootBinding

/**
 * The order details screen: the order's route and comment.
 */
class OrderDetailsRouter(wrappable: Wrappable) :
    BaseViewRouter<OrderDetailsView, OrderDetailsPresenter, OrderDetailsPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_order_details, parentViewGroup, false)
        return OrderDetailsView(SimpleRootBinding(root, 0), presenter(), parentViewGroup.context)
    }
}
