/*
 * submit replaces the whole list and redraws every row. onBindViewHolder fills a row from its
 * NamedItem and sends taps on the row to onClick.
 */
package ru.aldera.hivetaxidriverapp.ribs.pritarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import plans.NamedItem

/**
 * The plans' rows: name, description, and a mark on the active or selected plan.
 */
class PlansAdapter(private val onClick: (NamedItem) -> Unit) : RecyclerView.Adapter<PlansAdapter.Holder>() {
    /**
     * Empty until the first submit, so the list starts with no rows.
     */
    private var items: List<NamedItem> = emptyList()

    fun submit(items: List<NamedItem>) {
        this.items = items
        // Rebinds every row, with no per-item diff or animation.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pritarex_plan, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.description.text = item.description
        // The status shows for an active or a selected plan. An active plan reads as active even
        // when also selected; a selected plan that is not active reads as activating.
        holder.status.visibility = if (item.active || item.selected) View.VISIBLE else View.GONE
        holder.status.setText(if (item.active) R.string.pritarex_plan_active else R.string.pritarex_plan_activating)
        // The listener is set again on each bind, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * Looks up the three text views once per row view, not on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_item_pritarex_plan_name)
        val description: TextView = view.findViewById(R.id.tv_item_pritarex_plan_description)
        val status: TextView = view.findViewById(R.id.tv_item_pritarex_plan_status)
    }
}
