/*
 * Holds views passed in by the caller: a toolbar, the list container, and add and save buttons.
 * Nothing is looked up here, and getRoot returns the root handed to the constructor.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class EditAddressListBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    // One row per stop of the route.
    public final LinearLayout list;
    public final Button add;
    public final Button save;

    public EditAddressListBinding(View root, Toolbar toolbar, LinearLayout list, Button add, Button save) {
        this.root = root;
        this.toolbar = toolbar;
        this.list = list;
        this.add = add;
        this.save = save;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
