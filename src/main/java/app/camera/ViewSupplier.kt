/*
 * Creates one Android object per call, chosen by kind: a photo storage, a full-size preview view,
 * the disabled or primary text theme colour, or a coordinator layout for any other kind. Passed to
 * lazy, as for the camera controller's photo storage, it builds that object once, on first read.
 */
package app.camera

import android.content.Context
import android.widget.FrameLayout

import androidx.camera.view.PreviewView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import util.ThemeColors

import me.yugtaxi.driver.R

class ViewSupplier(private val context: Context, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> PhotoStorage(context)
            1 -> {
                val pv = PreviewView(context)
                // Match-parent in both directions makes the preview fill whatever frame it is
                // added to.
                pv.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                pv
            }
            2 -> ThemeColors.get(context, R.attr.color_text_disabled)
            3 -> ThemeColors.get(context, R.attr.color_text_primary)
            else -> CoordinatorLayout(context)
        }
    }
}
