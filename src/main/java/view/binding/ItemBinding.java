package view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list row; getRoot returns the row view it was bound to.
 */
public final class ItemBinding implements ViewBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }

    public static ItemBinding bind(View view) {
        return new ItemBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
