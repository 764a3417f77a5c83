/*
 * Holds a single-choice dialog's views as passed in: the root frame, an inner container, the list
 * of items, the cancel and ok texts and a title. Nothing is looked up here, so argument order
 * matters, since the constructor takes three AppCompatTextViews in a row. getRoot returns the root
 * frame.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SingleChoiceDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final RecyclerView items;
    public final AppCompatTextView cancel;
    public final AppCompatTextView ok;
    public final AppCompatTextView title;

    public SingleChoiceDialogBinding(FrameLayout root, FrameLayout container, RecyclerView items, AppCompatTextView cancel,
            AppCompatTextView ok, AppCompatTextView title) {
        this.root = root;
        this.container = container;
        this.items = items;
        this.cancel = cancel;
        this.ok = ok;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
