package q9

import android.view.View
import android.view.ViewGroup

object ViewHelper {
    /**
     * Empties a view tree that goes away with its activity, so that the screens' views, which
     * their routers keep for the next activity, are no longer held by it.
     */
    @JvmStatic
    fun clear(view: View) {
        view.clearFocus()
        (view as? ViewGroup)?.removeAllViews()
    }
}
