/*
 * Holds one order card's views, each found by id once when the holder is created, so every later
 * bind of the card reuses these references instead of searching the view tree again.
 */
package app.orders.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R

/**
 * The views of one order card, looked up once.
 */
class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card: CardView = view.findViewById(R.id.cv_item_order)
    val label: TextView = view.findViewById(R.id.tv_item_order_title)
    val distanceView: TextView = view.findViewById(R.id.tv_item_order_distance)
    val secondDistanceView: TextView = view.findViewById(R.id.tv_item_order_distance_final)
    val paymentIcon: ImageView = view.findViewById(R.id.iv_item_order_payment)
    val pointIcon: ImageView = view.findViewById(R.id.iv_item_order_point)
    val startAddressView: TextView = view.findViewById(R.id.tv_item_order_start_address)
    val startDividerView: View = view.findViewById(R.id.v_item_order_start_divider)
    val endAddressTextView: TextView = view.findViewById(R.id.tv_item_order_end_address)
    val reservedIcon: ImageView = view.findViewById(R.id.iv_item_order_reserved)
    val commentDivider: View = view.findViewById(R.id.v_item_order_comment_divider)
    val commentView: TextView = view.findViewById(R.id.tv_item_order_comment)
    val timeView: TextView = view.findViewById(R.id.tv_item_order_time)
    /**
     * Only this lookup is nullable, so a card layout without the extra divider still binds; the
     * other properties are declared non-null, so Kotlin's null check on each findViewById result
     * throws when the holder is created if that view is missing.
     */
    val extraDivider: View? = view.findViewById(R.id.v_item_order_extra_divider)
    val extraView: TextView = view.findViewById(R.id.tv_item_order_extra)
    val statusView: TextView = view.findViewById(R.id.tv_item_order_status)
    val tariffView: TextView = view.findViewById(R.id.tv_item_order_tariff)
}
