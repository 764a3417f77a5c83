package theme

import android.util.TypedValue
import android.view.View

object ThemeColors {
    /**
     * Gives the view the background colour of its theme.
     */
    @JvmStatic
    fun applyTo(view: View) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)) {
            view.setBackgroundColor(value.data)
        }
    }
}
