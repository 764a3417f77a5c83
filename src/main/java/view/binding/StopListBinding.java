package view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The stop list screen: the list of the blocked apps found on the device and the exit button.
 */
public final class StopListBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout list;
    public final LinearLayout button;

    public StopListBinding(LinearLayout root, LinearLayout list, LinearLayout button) {
        this.root = root;
        this.list = list;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
