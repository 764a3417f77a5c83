package ru.aldera.hivetaxidriverapp.ribs.orders.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.geolist.OrdersCallback
import me.yugtaxi.driver.R

/**
 * One page of the orders list: the orders, or a hint when there are none. Scrolling tells the
 * callback whether to hide (true) or show (false) the sort button.
 */
@SuppressLint("ViewConstructor")
class OrdersListView(context: Context, viewCallback: OrdersCallback?) : FrameLayout(context) {
    val rvOrders = RecyclerView(context)
    val emptyHint = TextView(context)

    init {
        rvOrders.layoutManager = LinearLayoutManager(context)
        addView(rvOrders, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyHint.gravity = Gravity.CENTER
        emptyHint.visibility = GONE
        addView(emptyHint, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        viewCallback?.let { callback ->
            rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) callback(true) else if (dy < 0) callback(false)
                }
            })
        }
    }

    /**
     * Without an active plan the current orders' page says so instead.
     */
    fun showEmptyHint(position: Int, hasPlan: Boolean) {
        emptyHint.setText(
            when {
                position == 0 && !hasPlan -> R.string.view_orders_empty_no_plan
                position == 1 -> R.string.view_orders_empty_stand
                else -> R.string.view_orders_empty
            }
        )
        emptyHint.visibility = VISIBLE
    }

    fun updateEmptyState(position: Int, hasPlan: Boolean) {
        if ((rvOrders.adapter?.itemCount ?: 0) == 0) showEmptyHint(position, hasPlan) else emptyHint.visibility = GONE
    }
}
