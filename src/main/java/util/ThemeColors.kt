package util

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    /**
     * The colour that the context's theme gives the attribute.
     */
    @JvmStatic
    fun get(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
