/*
 * Holds views passed in by the caller: a toolbar, a RecyclerView for the tariffs and an ok button
 * typed as a plain View. No lookup happens here, and getRoot returns the root given to the
 * constructor.
 */
package view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class FreeRideTariffsBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView tariffs;
    public final View okButton;

    public FreeRideTariffsBinding(View root, Toolbar toolbar, RecyclerView tariffs, View okButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.tariffs = tariffs;
        this.okButton = okButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
