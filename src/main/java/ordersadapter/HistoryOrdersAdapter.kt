/*
 * Binds a fixed list of history orders to inflated rows showing date, route and amount. Binding a
 * row makes a tap on it open that order's details, and binding the last row calls the callback so
 * that more can be loaded.
 */
package ordersadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.data.network.rest.HistoryOrder
import ru.aldera.hivetaxidriverapp.ribs.historyorderdetails.HistoryOrderDetailsRouter

/**
 * Shows the history orders: date, route and amount; a tap opens the order's details. Showing the
 * last row asks for the next page.
 */
class HistoryOrdersAdapter(
    private val orders: List<HistoryOrder>,
    private val onLastRow: (Any?) -> Unit,
) : RecyclerView.Adapter<HistoryOrdersAdapter.Holder>() {

    /**
     * The views are looked up once per holder and reused for every order bound to it.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tv_item_history_order_date)
        val route: TextView = view.findViewById(R.id.tv_item_history_order_route)
        val amount: TextView = view.findViewById(R.id.tv_item_history_order_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_history_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = orders[position]
        holder.date.text = order.date
        // A missing end is left out: origin A and destination B give "A → B", an origin alone
        // gives just "A".
        holder.route.text = listOfNotNull(order.origin, order.destination).joinToString(" → ")
        // toPlainString avoids exponent notation, so 1E+2 shows as "100"; a null amount leaves the
        // field empty.
        holder.amount.text = order.amount?.toPlainString()
        holder.itemView.setOnClickListener { HistoryOrderDetailsRouter.open(order.id) }
        // This fires on every bind of the last row, including a rebind after scrolling back, so it
        // can be called more than once for the same page.
        if (position == orders.size - 1) onLastRow(null)
    }

    override fun getItemCount() = orders.size
}
