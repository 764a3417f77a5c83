/*
 * Wraps any view as a binding root, together with an int type.
 */
package view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final int type;
    public final View root;

    public SimpleRootBinding(View root, int type) {
        this.type = type;
        this.root = root;
    }

    @Override
    public View getRoot() {
        // Every type value, 0 included, falls into the same branch, so getRoot always returns
        // root.
        switch (type) {
            default:
            case 0:
                return root;
        }
    }
}
