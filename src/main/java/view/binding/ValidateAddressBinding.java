/*
 * Keeps an address confirmation screen's root, toolbar, address text and ok button as passed in.
 * getRoot returns the root.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class ValidateAddressBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView address;
    public final Button ok;

    public ValidateAddressBinding(View root, Toolbar toolbar, TextView address, Button ok) {
        this.root = root;
        this.toolbar = toolbar;
        this.address = address;
        this.ok = ok;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
