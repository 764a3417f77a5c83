/*
 * Pairs a screen's root with a progress view, both passed in. getRoot returns the root.
 */
package view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ReturnTripBinding implements ViewBinding {
    public final View root;
    public final View progress;

    public ReturnTripBinding(View root, View progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
