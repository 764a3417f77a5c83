/*
 * Binds each order from a mutable list into a card row of the order list, showing or hiding each
 * field by whether its value is present. The row views come from OrderViewHolder, which
 * onCreateViewHolder creates and onBindViewHolder casts back. Tapping a card passes its order to
 * the listener given to the constructor. The attached RecyclerView is kept in a public field.
 */
package app.orders.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.orders.model.OrderItem
import util.ThemeColors
import java.util.LinkedList
import me.yugtaxi.driver.R

class OrderListAdapter(
    private val listener: (orderItem: OrderItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and null until the adapter is attached.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Rows come from this list; while it is null the adapter reports zero rows and binds nothing.
     */
    var items: LinkedList<OrderItem>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only OrderViewHolder instances.
        holder as OrderViewHolder
        // A null list returns here and leaves the holder's views as they were.
        val order = items?.get(position) ?: return

        // Заголовок
        when (val title = order.title) {
            null -> holder.label.visibility = View.GONE
            else -> {
                holder.label.visibility = View.VISIBLE
                holder.label.text = title
            }
        }

        // Расстояние до места отправления
        holder.distanceView.text = String.format(
            (order.distance ?: "--").toString() + " %s",
            holder.itemView.context.getString(R.string.distance_string)
        )

        // Расстояние до места назначения
        holder.secondDistanceView.text = String.format(
            (order.distanceToFinal ?: "--").toString() + " %s",
            holder.itemView.context.getString(R.string.distance_string)
        )

        // Тип оплаты
        holder.paymentIcon.apply {
            // The icon follows the enum ordinal: 0 shows cash, 1 shows card and any other ordinal
            // shows the partner icon; a null payment type hides the icon.
            order.paymentType?.also {
                setImageResource(
                    when (it.ordinal) {
                        0 -> R.drawable.ic_pay_by_cash
                        1 -> R.drawable.ic_pay_by_card
                        else -> R.drawable.ic_pay_by_partner
                    }
                )
                visibility = View.VISIBLE
            } ?: run { visibility = View.GONE }
        }

        // Тип адреса
        @DrawableRes
        val mapIconRes = if (order.isPickupPoint) R.drawable.ic_pickup_point else R.drawable.ic_address_point
        holder.pointIcon.setImageResource(mapIconRes)

        // Адрес точки отправления
        holder.startAddressView.text = when (val address = order.pickupPoint.orEmpty()) {
            "" -> holder.startAddressView.context.getString(R.string.WS_o_a_adress_point_default)
            else -> address
        }

        // Адрес точки прибытия и его разделитель
        val endAddress = order.destinationPoint
        holder.startDividerView.apply {
            // The divider under the start address shows only when a destination exists, even a
            // blank one.
            visibility = endAddress?.run { View.VISIBLE } ?: View.GONE
        }
        // The when sets visibility from whether endAddress is null; when the view is visible, a
        // blank destination is replaced by the default address string.
        holder.endAddressTextView.apply {
            when (endAddress) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            ?.also {
                visibility = it
                if (it == View.VISIBLE) text = endAddress?.ifBlank { context.getString(R.string.WS_o_a_adress_point_default) }
            }
        }

        // Предзаказ
        holder.reservedIcon.visibility = if (order.isPreOrder) View.VISIBLE else View.GONE

        // Комментарий к заказу
        val orderComment = order.orderComment
        holder.commentDivider.apply {
            visibility = orderComment?.run { View.VISIBLE } ?: View.GONE
        }
        holder.commentView.apply {
            // When a comment exists but orderCommentInList is false, the when yields null, so the
            // also block is skipped and the view keeps the visibility and text it had from the
            // layout or an earlier bind of this holder.
            when {
                orderComment == null -> View.GONE
                order.orderCommentInList -> View.VISIBLE
                else -> null
            }?.also {
                visibility = it
                if (it == View.VISIBLE) text = orderComment
            }
        }

        // Расчётное время подачи
        val deliveryTimeView = holder.timeView
        val deliveryTime = order.deliveryTime
        deliveryTimeView.apply {
            when {
                // A null delivery time and an empty one both hide the time view.
                deliveryTime.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }.also {
                visibility = it
                if (it == View.VISIBLE) text = deliveryTime
            }
        }

        // Дополнительная информация
        val extraInfo = order.extraInfo
        val extraDivider = holder.extraDivider
        val extraInfoView = holder.extraView
        extraInfoView.apply {
            when {
                extraInfo.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }.also {
                visibility = it
                // The extra divider shows when either extra info or delivery time is non-empty.
                // For example, empty extra info with a delivery time of "12:30" keeps it visible,
                // while both empty hide it.
                if (it == View.VISIBLE) {
                    extraDivider?.visibility = View.VISIBLE
                    text = extraInfo
                } else {
                    extraDivider?.visibility =
                        if (!deliveryTime.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        // Статус
        val statusMessage = order.status
        val statusView = holder.statusView
        statusView.apply {
            when {
                // Only a null status hides the view; an empty status still shows it.
                statusMessage == null -> View.GONE
                else -> View.VISIBLE
            }.also {
                visibility = it
                if (it == View.VISIBLE) text = statusMessage
            }
        }

        // Название тарифа
        val tariffView = holder.tariffView
        tariffView.apply {
            when {
                order.isTariffVisible -> View.VISIBLE
                else -> View.GONE
            }
            .also {
                visibility = it
            }
        }

        // The click listener is set again on every bind, so it captures the order now at this
        // position. New orders get the color_new_order theme color and all others get the toolbar
        // background color.
        holder.card.apply {
            setOnClickListener { listener(order) }
            setCardBackgroundColor(
                if (order.isNewOrder) ThemeColors.get(context, R.attr.color_new_order)
                else ThemeColors.get(context, R.attr.color_background_toolbar)
            )
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Rows are inflated from item_order without being attached, because the RecyclerView adds them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OrderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        )
}
