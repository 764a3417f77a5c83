/*
 * Holds an address picker's views as passed in: the root, a toolbar, a search panel holding the
 * text field, and a results layout. Results are a LinearLayout rather than a list widget, so rows
 * are added to it directly. getRoot returns the root.
 */
package view.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class ViewChooseAddressBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final LinearLayout searchPanel;
    public final EditText etSearch;
    // One row per address found.
    public final LinearLayout results;

    public ViewChooseAddressBinding(View root, Toolbar toolbar, LinearLayout searchPanel, EditText etSearch, LinearLayout results) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchPanel = searchPanel;
        this.etSearch = etSearch;
        this.results = results;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
