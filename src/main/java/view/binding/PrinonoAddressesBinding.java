/*
 * Holds an address search screen's views as passed in: the root layout, a toolbar, a text input, a
 * progress bar and a list. Nothing is looked up or checked here, so a null argument stays null
 * until a caller touches that field. getRoot returns the root layout.
 */
package view.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class PrinonoAddressesBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public PrinonoAddressesBinding(LinearLayout root, Toolbar toolbar, EditText searchInput, ProgressBar progressBar,
                                   RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
