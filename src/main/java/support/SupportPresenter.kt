/*
 * loadSupport makes one SupportItem per icon in AppConstants.iconResIds and pairs it with a title
 * by index. The index also becomes the item's kind, and open routes on that kind.
 */
package support

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.constants.AppConstants
import app.contracts.Holder
import app.contracts.Router
import com.freshchat.consumer.sdk.Freshchat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import me.yugtaxi.driver.R
import w9.DialogController

/**
 * The help screen's presenter: its state is the list of help items, each opening its place.
 */
class SupportPresenter : DialogController(), Holder {
    var router: Router? = null
    val scope = MainScope()

    @JvmField
    val state = MutableStateFlow<List<SupportItem>>(emptyList())

    // Titles and places follow the order of AppConstants.iconResIds: support chat, videos, store.
    suspend fun loadSupport() {
        val titles = intArrayOf(R.string.support_item_chat, R.string.support_item_youtube, R.string.support_item_store)
        // With three titles, a fourth icon would throw an index error, while fewer icons give
        // fewer items.
        state.value = AppConstants.iconResIds.mapIndexed { i, icon -> SupportItem(icon, titles[i], i) }
    }

    fun open(context: Context, item: SupportItem) {
        // Kind 0 opens the chat and 1 the video link from resources. Any other kind opens the
        // store page for this app's package name.
        when (item.kind) {
            0 -> Freshchat.showConversations(context)
            1 -> view(context, context.getString(R.string.support_youtube_url))
            else -> view(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
     */
    private fun view(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class SupportItem(val icon: Int, val title: Int, val kind: Int)
