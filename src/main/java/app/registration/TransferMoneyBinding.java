package app.registration;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The transfer screen's binding: only its root; the view binds its children itself.
 */
public final class TransferMoneyBinding implements ViewBinding {
    public final int type;
    public final CoordinatorLayout root;

    public TransferMoneyBinding(CoordinatorLayout root, int type) {
        this.type = type;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
