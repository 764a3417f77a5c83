/*
 * Lists the hitchhike tickets and appends one loading row after the last ticket while loading is
 * true. Positions below the ticket count are type 0 ticket rows bound from tickets. The position
 * equal to the count is the type 1 loading row, which binds nothing. The loading setter inserts or
 * removes that row at index tickets.size, so the adapter's notifications match getItemCount.
 */
package historyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket

/**
 * The driver's past hitchhike tickets, with a loading row at the end while a page loads; a tap
 * on a ticket goes to onClick.
 */
class PrinonoHistoryAdapter(
    private val tickets: List<PrinonoTicket>,
    private val onClick: (Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var loading = false
        set(value) {
            // Returning on an unchanged value keeps a repeated true from notifying a second
            // inserted row that getItemCount would not count.
            if (field == value) return
            field = value
            if (value) notifyItemInserted(tickets.size) else notifyItemRemoved(tickets.size)
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_item_prinono_ticket_time)
        val route: TextView = view.findViewById(R.id.tv_item_prinono_ticket_route)
        val cost: TextView = view.findViewById(R.id.tv_item_prinono_ticket_cost)
    }

    override fun getItemViewType(position: Int) = if (position < tickets.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {}
        }
        return Holder(inflater.inflate(R.layout.item_prinono_ticket, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has no views to fill, so it is skipped.
        if (holder !is Holder) return
        val ticket = tickets[position]
        holder.time.text = ticket.time
        holder.route.text = "${ticket.origin} → ${ticket.destination}"
        holder.cost.text = ticket.cost
        holder.itemView.setOnClickListener { onClick(ticket) }
    }

    override fun getItemCount() = tickets.size + if (loading) 1 else 0

    /**
     * Ticket rows use the ticket's id, and the loading row gets -1.
     */
    override fun getItemId(position: Int) = if (position < tickets.size) tickets[position].id else -1L
}
