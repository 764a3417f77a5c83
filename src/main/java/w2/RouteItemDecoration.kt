/*
 * Turns four dimension resource ids into pixel sizes once, at construction, and applies them as
 * each item's left, top, right and bottom offsets.
 */
package w2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items by the given dimensions; the first item gets the top space only when
 * firstTop is set.
 */
class RouteItemDecoration(left: Int, top: Int, right: Int, bottom: Int, context: Context, private val firstTop: Boolean) :
    RecyclerView.ItemDecoration() {
    /**
     * The one-argument form uses the same resource for all four sides and gives the first item its
     * top space.
     */
    constructor(context: Context) : this(SPACE, SPACE, SPACE, SPACE, context, true)

    /**
     * The Int parameters are resource ids; these same-named properties hold their pixel sizes.
     */
    private val left = context.resources.getDimensionPixelSize(left)
    private val top = context.resources.getDimensionPixelSize(top)
    private val right = context.resources.getDimensionPixelSize(right)
    private val bottom = context.resources.getDimensionPixelSize(bottom)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        // Example: with firstTop false, position 0 gets top 0 and the rest get top. A detached
        // view's NO_POSITION is not 0, so it counts as a later item.
        outRect.set(left, if (first && !firstTop) 0 else top, right, bottom)
    }

    companion object {
        private val SPACE = com.intuit.sdp.R.dimen._13sdp
    }
}
