/*
 * Binds a fixed list of news messages into item_news rows. It shows or hides the new mark for each
 * message and reports the message id as each row's item id.
 */
package t6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import s6.NewsMessage

/**
 * Shows the news rows: title, text, and a mark on those that were unread.
 */
class NewsAdapter(private val messages: List<NewsMessage>) : RecyclerView.Adapter<NewsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_news_title)
        val text: TextView = view.findViewById(R.id.tv_news_text)
        val isNew: View = view.findViewById(R.id.tv_news_new)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.title.text = message.title
        holder.text.text = message.text
        // GONE frees the mark's space on read items. It is set both ways because rows are
        // recycled.
        holder.isNew.visibility = if (message.isNew) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = messages.size

    /**
     * The ids only matter to RecyclerView when stable ids are enabled on this adapter.
     */
    override fun getItemId(position: Int) = messages[position].id
}
