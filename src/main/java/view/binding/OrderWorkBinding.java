/*
 * Bundles a work screen's root, toolbar and status text, all passed in already found. getRoot
 * returns the root so the screen attaches as one unit.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class OrderWorkBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView status;

    public OrderWorkBinding(View root, Toolbar toolbar, TextView status) {
        this.root = root;
        this.toolbar = toolbar;
        this.status = status;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
