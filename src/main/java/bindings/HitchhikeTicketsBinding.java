/*
 * Holds the hitchhike tickets screen's views exactly as given, with no lookup of its own: the
 * toolbar, the pull-to-refresh wrapper, an action button, the tickets list, a second list and a
 * placeholder text. Its root is typed as a plain View, unlike the FrameLayout and LinearLayout
 * roots of the other bindings.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class HitchhikeTicketsBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final View actionButton;
    public final RecyclerView ticketsList;
    // Only the landscape layout has the compact list.
    public final RecyclerView secondaryList;
    public final TextView placeholder;

    public HitchhikeTicketsBinding(View root, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, View actionButton,
                                   RecyclerView ticketsList, RecyclerView secondaryList, TextView placeholder) {
        this.root = root;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.actionButton = actionButton;
        this.ticketsList = ticketsList;
        this.secondaryList = secondaryList;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
