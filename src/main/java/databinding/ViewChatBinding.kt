/*
 * Inflates the chat layout and keeps its toolbar, message list, input field and send button next
 * to the root. inflate passes parent and attachToParent straight to LayoutInflater.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

class ViewChatBinding(
    private val root: View,
    val tbViewChat: Toolbar,
    val rvViewChat: RecyclerView,
    val etViewChatMessage: EditText,
    val fabViewChatSend: FloatingActionButton
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewChatBinding {
            val root = inflater.inflate(R.layout.view_chat, parent, attachToParent)
            // findViewById results are not null-checked here, so a missing id fails only when the
            // null reaches a non-null constructor parameter, and the message does not name the
            // view.
            return ViewChatBinding(
                root,
                root.findViewById(R.id.tb_view_chat),
                root.findViewById(R.id.rv_view_chat),
                root.findViewById(R.id.et_view_chat_message),
                root.findViewById(R.id.fab_view_chat_send)
            )
        }
    }
}
