package util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import me.yugtaxi.driver.R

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

    /**
     * A name and value pair in the theme's text colours: the name secondary, the value primary.
     */
    @JvmStatic
    fun applyTextColors(name: TextView, value: TextView) {
        name.setTextColor(get(name.context, R.attr.color_text_secondary))
        value.setTextColor(get(value.context, R.attr.color_text_primary))
    }
}
