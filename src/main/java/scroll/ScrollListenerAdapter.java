package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.Callback2;

/**
 * Kind 2 calls back when a list is scrolled down to its last rows, kind 3 when the user starts
 * dragging it.
 */
public final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Callback2 callback;

    public ScrollListenerAdapter(int kind, Callback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            callback.invoke();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 2 || dy <= 0) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Within two rows of the end the next page is asked for.
        if (manager != null && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 3) {
            callback.invoke();
        }
    }
}
