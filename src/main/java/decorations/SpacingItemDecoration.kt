package decorations

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a vertical list: horizontal margins on each side, spacing between rows and, with
 * includeEdges, edge spacing above the first row and below the last.
 */
class SpacingItemDecoration(
    horizontalRes: Int,
    edgeRes: Int,
    spacingRes: Int,
    context: Context,
    private val includeEdges: Boolean
) : RecyclerView.ItemDecoration() {
    private val horizontal = context.resources.getDimensionPixelSize(horizontalRes)
    private val edge = context.resources.getDimensionPixelSize(edgeRes)
    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position == 0) (if (includeEdges) edge else 0) else spacing
        outRect.bottom = if (position == last && includeEdges) edge else 0
    }
}
