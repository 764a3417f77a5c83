/*
 * Keeps its own list of tickets, refilled by submitItems, and binds them into item_prinono_ticket
 * rows through TicketViewHolder. Each bind sets the row's click listener from onClick. Binding the
 * last row calls onLastRow, which tells the caller to fetch the next page. TicketSpacingDecoration
 * gives every card the same fixed margins.
 */
package ticketsadapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TicketViewHolder
import app.model.Ticket
import me.yugtaxi.driver.R

/**
 * The hitchhike tickets: time, route and cost. A tap goes to onClick when there is one; showing
 * the last row asks onLastRow for the next page.
 */
class PrinonoTicketsAdapter(
    private val onClick: ((Any?) -> Unit)?,
    private val onLastRow: ((Any?) -> Unit)?,
) : RecyclerView.Adapter<TicketViewHolder>() {
    /**
     * Only submitItems fills this list, and it holds only Ticket instances.
     */
    private val items = ArrayList<Ticket>()

    fun submitItems(list: List<Any?>) {
        items.clear()
        // Anything that is not a Ticket, nulls included, is dropped, so the count can be smaller
        // than list.size.
        list.filterIsInstanceTo(items)
        // The whole list is redrawn, with no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TicketViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_prinono_ticket, parent, false))

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val ticket = items[position]
        val root = holder.binding.root
        root.findViewById<TextView>(R.id.tv_item_prinono_ticket_time).text = ticket.time
        root.findViewById<TextView>(R.id.tv_item_prinono_ticket_route).text = "${ticket.origin} → ${ticket.destination}"
        root.findViewById<TextView>(R.id.tv_item_prinono_ticket_cost).text = ticket.cost
        // The listener is set or cleared on every bind, since a recycled row may still hold an
        // earlier one.
        root.setOnClickListener(if (onClick != null) View.OnClickListener { onClick.invoke(ticket) } else null)
        // This fires on each bind of the last row, so scrolling it back into view asks again. With
        // a single ticket, position 0 is the last row.
        if (position == items.size - 1) onLastRow?.invoke(null)
    }

    override fun getItemCount() = items.size

    /**
     * A ticket's timestamp serves as its item id, so tickets with equal timestamps share an id.
     */
    override fun getItemId(position: Int) = items[position].timestamp
}

/**
 * Spaces the ticket cards by the given pixels.
 */
class TicketSpacingDecoration(private val top: Int, private val bottom: Int, private val left: Int, private val right: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The same offsets apply to every side of every item, the first and last included.
        outRect.set(left, top, right, bottom)
    }
}
