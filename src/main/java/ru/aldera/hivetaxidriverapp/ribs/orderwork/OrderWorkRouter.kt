package ru.aldera.hivetaxidriverapp.ribs.orderwork

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.ServiceFactory
import app.factory.ServiceModule
import app.options.RouteOptions
import me.yugtaxi.driver.R
import orderwork.OrderWorkPresenter
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.taximeterhive.QuanetroHiveRouter
import view.binding.OrderWorkBinding
import y8.QuanetroHiveComponent
import y8.QuanetroHivePresenter

class OrderWorkRouter(wrappable: Wrappable) :
    BaseViewRouter<OrderWorkView, OrderWorkPresenter, OrderWorkPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_order_work, parentViewGroup, false)
        val binding = OrderWorkBinding(
            root,
            root.findViewById(R.id.tb_view_order_work),
            root.findViewById(R.id.tv_view_order_work_status),
        )
        return OrderWorkView(binding, presenter(), parentViewGroup.context)
    }

    fun exit() = Navigation.close(this, false)

    companion object {
        /**
         * Opens the work on an order the driver took, under the driver's session, and its map.
         */
        @JvmStatic
        fun open(orderId: Long) {
            val app = App.instance
            val router = OrderWorkRouter(ServiceFactory(app.component, app.rootComponent, ServiceModule(), RouteOptions(), orderId))
            val presenter = router.presenter()
            presenter.router = router
            Navigation.navigate(router, false)
            // The order-work map shows over the work, and its back leaves the work's status.
            val map = QuanetroHivePresenter(orderId, app.appComponent.orderManager())
            map.router = QuanetroHiveRouter(QuanetroHiveComponent(map))
            Navigation.navigate(map.router, false)
            // It follows its order from here on; a ride already under way opens its taximeter.
            app.appComponent.bus().register(presenter)
            app.appComponent.orderManager().orders.current()?.let { presenter.onOrder(0, it) }
        }
    }
}
