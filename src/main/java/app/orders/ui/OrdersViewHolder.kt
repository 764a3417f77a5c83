package app.orders.ui

import androidx.recyclerview.widget.RecyclerView
import ru.aldera.hivetaxidriverapp.ribs.orders.view.OrdersListView

/**
 * A page of the orders pager.
 */
class OrdersViewHolder(val ordersListView: OrdersListView) : RecyclerView.ViewHolder(ordersListView)
