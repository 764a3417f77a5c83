/*
 * Holds a sound picker dialog's views as passed in: the root layout, a container frame, a progress
 * bar, the list and a title. The caller finds every view, so a null argument stays null in its
 * field. getRoot returns the root layout.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SoundDialogBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView title;

    public SoundDialogBinding(LinearLayoutCompat root, FrameLayout container, ProgressBar progress, RecyclerView list, TextView title) {
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
