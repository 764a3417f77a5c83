package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object UiHelper {
    /**
     * Opens the app's page in the store, or [url] when one is given.
     */
    @JvmStatic
    fun openAppUpdate(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "market://details?id=" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
