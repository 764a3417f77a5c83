/*
 * Routes the orders screen. It inflates view_orders, binds it with OrdersLayoutBinding.bind and
 * builds OrdersView.
 */
package ru.aldera.hivetaxidriverapp.ribs.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.orders.flow.OrdersComponent
import app.orders.flow.OrdersPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.OrdersLayoutBinding

class OrdersRouter(wrappable: Wrappable) :
    BaseViewRouter<OrdersView, OrdersPresenter, OrdersPresenter, OrdersComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_orders, parentViewGroup, false)
        // Unlike the other routers here, the view is given interactor rather than presenter().
        return OrdersView(OrdersLayoutBinding.bind(view), interactor, parentViewGroup.context)
    }
}
