/*
 * Binds a route's points to text rows built in code, each row showing one point's address.
 */
package orderroute

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import orders.RoutePoint

/**
 * The addresses of an order's route, one row each, in the route's order.
 */
class RouteAdapter : RecyclerView.Adapter<RouteAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Only assigning a new list redraws, and then every row is rebound; changing what a list holds
     * does not.
     */
    var points: List<RoutePoint> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = points[position].address
    }

    override fun getItemCount() = points.size
}
