package q9

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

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

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun isPortrait(view: View): Boolean =
        view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    fun isLargeScreen(view: View): Boolean =
        view.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
}
