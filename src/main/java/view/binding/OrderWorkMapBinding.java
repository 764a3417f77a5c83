/*
 * Bundles a map screen's root frame with two more frames and a linear layout, all passed in by the
 * caller. Nothing here inflates or looks up views, so the caller decides which children fill each
 * slot; getRoot returns the root frame.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The order-work map's binding: its root, the phone and map frames and the ride's figures.
 */
public final class OrderWorkMapBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout phoneLayout;
    public final FrameLayout mapsLayout;
    public final LinearLayout ridePlacement;

    public OrderWorkMapBinding(FrameLayout root, FrameLayout phoneLayout, FrameLayout mapsLayout, LinearLayout ridePlacement) {
        this.root = root;
        this.phoneLayout = phoneLayout;
        this.mapsLayout = mapsLayout;
        this.ridePlacement = ridePlacement;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
