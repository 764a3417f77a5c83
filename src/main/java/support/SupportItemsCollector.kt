/*
 * Each list the help presenter emits becomes a new SupportAdapter on the help screen's
 * RecyclerView. A tap on a row calls the presenter's open with the view's context and the tapped
 * item. The adapter keeps the list it was built with, so every new list means a new adapter.
 */
package support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.SupportBinding
import kotlin.coroutines.Continuation

/**
 * Shows each new list of help items in the help screen's list.
 */
class SupportItemsCollector(private val view: BaseFrameLayout<SupportBinding, SupportPresenter>, cont: Continuation<*>?) :
    FlowCollector<List<SupportItem>> {
    override suspend fun emit(value: List<SupportItem>) {
        val list = view.binding.rvSupport
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = SupportAdapter(value) { view.presenter.open(view.context, it) }
    }
}

/**
 * Binds a fixed list of help items, whose icon and title are resource ids.
 */
class SupportAdapter(private val items: List<SupportItem>, private val onClick: (SupportItem) -> Unit) :
    RecyclerView.Adapter<SupportAdapter.Row>() {
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_item_support_icon)
        val title: TextView = view.findViewById(R.id.tv_item_support_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_support, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        // Because the title is an Int, setText treats it as a string resource id.
        holder.title.setText(item.title)
        // The listener captures the item bound here, so a recycled row gets a listener for its new
        // item.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * The count is the size of the list given at construction.
     */
    override fun getItemCount() = items.size
}
