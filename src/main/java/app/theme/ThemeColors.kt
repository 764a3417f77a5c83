package app.theme

import android.content.Context
import android.util.TypedValue
import me.yugtaxi.driver.R

/**
 * The theme's colours and kind (light or dark) as a screen reads them.
 */
object ThemeColors {
    /**
     * The colour that the context's theme gives the attribute.
     */
    @JvmStatic
    fun resolveAttrColor(context: Context, attr: Int): Int = util.ThemeColors.get(context, attr)

    /**
     * Whether the context's theme is a dark one (AppTheme_Dark), as its isLightTheme says.
     */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean {
        val value = TypedValue()
        return context.theme.resolveAttribute(R.attr.isLightTheme, value, true) && value.data == 0
    }
}
