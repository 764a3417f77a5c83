package app.registration;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * A scrolling screen's binding: its root, and which screen's layout it holds (10: the taximeter's
 * "other" menu).
 */
public final class OtherMenuBinding implements ViewBinding {
    public final ScrollView root;
    public final int kind;

    public OtherMenuBinding(ScrollView root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
