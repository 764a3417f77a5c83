/*
 * Holds a FrameLayout and its image view exactly as passed, and returns the frame as the binding
 * root.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView icon;

    public FrameImageBinding(FrameLayout some, AppCompatImageView icon) {
        this.root = some;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
