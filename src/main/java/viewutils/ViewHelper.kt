package viewutils

import android.view.View

/**
 * The history order details' name for q9.ViewHelper.
 */
object ViewHelper {
    fun isTablet(view: View) = q9.ViewHelper.isLargeScreen(view)
}
