/*
 * Holds a list row's root frame and its check box, both passed in already found. getRoot returns
 * the frame, so the row can be attached as one unit.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class ItemGeolistBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatCheckBox checkBox;

    public ItemGeolistBinding(FrameLayout root, AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
