/*
 * Keeps two views passed in by the caller, a linear-layout root and a frame. getRoot returns the
 * root, and the frame is exposed so callers can place content in it.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The taximeter screen's binding: its root and the subsidies frame.
 */
public final class QuanetroBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout subsidiesLayout;

    public QuanetroBinding(LinearLayout root, FrameLayout subsidiesLayout) {
        this.root = root;
        this.subsidiesLayout = subsidiesLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
