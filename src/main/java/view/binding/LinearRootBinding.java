/*
 * Wraps a single LinearLayout as a view binding whose root is that layout.
 */
package view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootBinding(LinearLayout some) {
        this.root = some;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
