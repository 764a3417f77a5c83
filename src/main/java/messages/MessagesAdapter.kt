/*
 * A ListAdapter whose rows are diffed by id and by content. Binding a row also drives two shared
 * flows, so scrolling through the list itself produces read ids and history requests for whoever
 * collects them.
 */
package messages

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chatmessages.ChatMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import me.yugtaxi.driver.R

/**
 * The order chat's rows. A shown unread message from the client goes out on messages (to be
 * marked as read); showing the first row asks for more history on loading.
 */
class MessagesAdapter : ListAdapter<ChatMessage, MessagesAdapter.Holder>(Diff) {
    /**
     * Each bound unread row emits a one-element list. 64 buffered slots let a fast scroll queue
     * ids without suspending. tryEmit drops emissions beyond that, and all of them when nothing
     * collects.
     */
    val messages = MutableSharedFlow<List<Long>>(extraBufferCapacity = 64)
    /**
     * A single slot is enough because the signal carries no data; requests made while the slot is
     * full are dropped.
     */
    val loading = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = getItem(position)
        holder.bind(message)
        // A client row is emitted each time it is bound, including on rebinds during scrolling,
        // until its status becomes 2.
        if (!message.fromDriver && message.status != 2) messages.tryEmit(listOf(message.id))
        // Binding position 0 again, for example after scrolling back to the top, emits another
        // request.
        if (position == 0) loading.tryEmit(Unit)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val container = view.findViewById<LinearLayout>(R.id.ll_item_chat_message)
        private val text = view.findViewById<TextView>(R.id.tv_item_chat_message_text)
        private val time = view.findViewById<TextView>(R.id.tv_item_chat_message_time)

        fun bind(message: ChatMessage) {
            // The driver's own messages stand on the right, the client's on the left.
            container.gravity = if (message.fromDriver) Gravity.END else Gravity.START
            text.text = message.text
            // Only the driver's messages with status 0 show the sending label in place of their
            // time.
            time.text = if (message.fromDriver && message.status == 0) {
                itemView.context.getString(R.string.view_chat_message_sending)
            } else {
                message.time
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChatMessage>() {
        /**
         * Rows match by id, and contents are compared with ChatMessage's equals, so a changed
         * message rebinds its row and may emit its id again.
         */
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
    }
}
