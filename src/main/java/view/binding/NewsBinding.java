/*
 * Groups a news screen's root layout with its toolbar and list, each passed in by the caller
 * rather than looked up here. getRoot returns the root so the whole screen can be attached at
 * once.
 */
package view.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class NewsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final Toolbar newsToolbar;
    public final RecyclerView rvNews;

    public NewsBinding(LinearLayoutCompat root, Toolbar newsToolbar, RecyclerView rvNews) {
        this.root = root;
        this.newsToolbar = newsToolbar;
        this.rvNews = rvNews;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
