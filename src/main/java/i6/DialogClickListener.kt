package i6

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Dialog actions that need the activity. Kind 0, the forced update's OK: the app's page in the
 * store, or on the web where there is no store app.
 */
class DialogClickListener(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                )
            }
        }
    }
}
