/*
 * Binds the stand list to rows that show each stand's name and queue text. Assigning stands
 * replaces the whole list and redraws every row.
 */
package stands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.ribs.stands.StandsView

/**
 * The stands list: each stand's name and the size of its queue.
 */
class StandsAdapter : RecyclerView.Adapter<StandsAdapter.StandHolder>() {
    /**
     * Supplies the resources for the queue text. It must be set before the first row is bound, or
     * binding throws UninitializedPropertyAccessException.
     */
    lateinit var standsView: StandsView

    var stands: List<WSStandsGet.Stand> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, so bound positions always index the current list.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = stands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandHolder =
        StandHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stand, parent, false))

    override fun onBindViewHolder(holder: StandHolder, position: Int) {
        val stand = stands[position]
        holder.name.text = stand.name
        holder.queue.text = standsView.resources.getString(R.string.stand_queue, stand.queueSize)
    }

    class StandHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_item_stand_name)
        val queue: TextView = view.findViewById(R.id.tv_item_stand_queue)
    }
}
