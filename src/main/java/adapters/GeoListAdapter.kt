/*
 * Turns a list of GeoListItem values into check-box rows: onCreateViewHolder inflates item_geolist
 * and binds its root and check box, and onBindViewHolder fills the box from the item at that
 * position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import geo.GeoListItem
import me.yugtaxi.driver.R
import view.binding.ItemGeolistBinding

/**
 * Shows the geolist items, with the item's id as the row's stable id; a tap hands the item's id
 * on.
 */
class GeoListAdapter(private val items: List<*>, private val onSelect: (Any?) -> Unit) : RecyclerView.Adapter<GeoItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_geolist, parent, false)
        return GeoItemViewHolder(ItemGeolistBinding(view as FrameLayout, view.findViewById(R.id.cb_geolist_item)), this)
    }

    override fun onBindViewHolder(holder: GeoItemViewHolder, position: Int) {
        // The list is untyped, so every access casts; an entry that is not a GeoListItem throws.
        val item = items[position] as GeoListItem
        holder.binding.checkBox.text = item.name
        holder.binding.checkBox.isChecked = item.selected
        // The listener is set again on each bind, so a recycled row reports the id of the item it
        // shows now.
        holder.binding.checkBox.setOnClickListener { onSelect(item.id) }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = (items[position] as GeoListItem).id
}
