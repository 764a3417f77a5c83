/*
 * Routes the late arrival screen. It inflates view_order_late_arrival without attaching it and
 * builds OrderLateArrivalView over a SimpleRootBinding, with the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderlatearrival

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import latearrival.OrderLateArrivalPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.SimpleRootBinding

/**
 * The late arrival screen: by how many minutes the driver will be late at the pickup.
 */
class OrderLateArrivalRouter(wrappable: Wrappable) :
    BaseViewRouter<OrderLateArrivalView, OrderLateArrivalPresenter, OrderLateArrivalPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_order_late_arrival, parentViewGroup, false)
        return OrderLateArrivalView(SimpleRootBinding(root, 0), presenter(), parentViewGroup.context)
    }
}
