/*
 * Shows each OrderListAdapter in the adapters list as a full-size page that hosts an
 * OrdersListView, one page per adapter. Binding sets the page's adapter on the view's order list
 * and shows an empty hint when that adapter has no rows. hideEmptyHint hides the hint again.
 */
package app.orders.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.geolist.OrdersCallback
import ru.aldera.hivetaxidriverapp.ribs.orders.view.OrdersListView

/**
 * Адаптер для master-recyclerview страниц списка заказов
 */
class OrderPagesAdapter(
    @JvmField val driverPlanExist: Array<Boolean>,
    private val viewCallback: OrdersCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val adapters = arrayListOf<OrderListAdapter>()

    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * The position goes to getChildAt, which counts the layout manager's currently attached child
     * views rather than adapter positions; a child that is not an OrdersListView is ignored.
     */
    fun hideEmptyHint(position: Int) {
        recyclerView
            ?.layoutManager
            ?.getChildAt(position)
            ?.also {
                (it as? OrdersListView)?.also {
                    it.emptyHint.apply {
                        if (visibility != View.GONE) visibility = View.GONE
                    }
                }
            }
    }

    override fun getItemCount(): Int = adapters.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Each position is its own view type, so viewType in onCreateViewHolder equals the page
     * position, and only the first page receives viewCallback.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OrdersViewHolder(
            OrdersListView(
                context = parent.context,
                viewCallback = if (viewType == 0) viewCallback else null
            ).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrdersViewHolder
        val dataSet = adapters[position]
        with(viewHolder.ordersListView) {
            this.rvOrders.adapter = dataSet
            // The hint always reads the first element of driverPlanExist, whatever the page.
            if (dataSet.itemCount == 0) showEmptyHint(position, driverPlanExist[0])
        }
    }
}
