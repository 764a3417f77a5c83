/*
 * Binds navigator apps to RecyclerView rows that show each app's title and show the mark only
 * while the app's selected flag is set. The adapter keeps no selection of its own, so a tap hands
 * the app to onSelect and then to onChanged, and a mark moves only when rows are bound again.
 */
package r6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import p6.NavigatorApp

/**
 * The navigator apps, the chosen one marked; a tap chooses the app, then the list is redrawn.
 */
class NavigatorsAdapter(
    private val apps: List<NavigatorApp>,
    private val onChanged: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
) : RecyclerView.Adapter<NavigatorsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_item_navigator_app_title)
        val selected: View = view.findViewById(R.id.iv_item_navigator_app_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_navigator_app, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.title.text = app.title
        // INVISIBLE rather than GONE keeps the mark's space, so an unchosen row lays out like a
        // chosen one.
        holder.selected.visibility = if (app.selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            onSelect(app)
            onChanged(app)
        }
    }

    override fun getItemCount() = apps.size

    /**
     * The id is the package name's hash, so two entries with one package name share an id.
     */
    override fun getItemId(position: Int) = apps[position].packageName.hashCode().toLong()
}
