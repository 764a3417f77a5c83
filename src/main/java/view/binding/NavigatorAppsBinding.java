package view.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The navigator apps screen's root; its views are bound by ButterKnife.
 */
public final class NavigatorAppsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final int kind;

    public NavigatorAppsBinding(LinearLayoutCompat root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
