package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.yugtaxi.driver.R;

/**
 * Spaces the cells of a grid evenly: half the 13sdp gap on each side of every cell.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = parent.getResources().getDimensionPixelSize(R.dimen._13sdp) / 2;
        outRect.set(half, half, half, half);
    }
}
