package view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The stands screen's binding: its root alone, the view finds its children itself.
 */
public final class StandsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final int variant;

    public StandsBinding(ConstraintLayout root, int variant) {
        this.root = root;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
