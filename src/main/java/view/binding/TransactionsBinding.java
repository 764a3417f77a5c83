/*
 * Holds a money transactions screen's views as passed in by the caller, with nothing looked up
 * here. Each of the filters all, replenishments and withdrawal has its image, row layout and text,
 * grouped by the iv, ll and tv prefixes. The list and toolbar complete the screen, and getRoot
 * returns the constraint root.
 */
package view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * The transactions screen's views: the three filter rows (icon, row, label), the list and the
 * toolbar.
 */
public final class TransactionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivMoneyFilterAll;
    public final ImageView ivMoneyFilterReplenishments;
    public final ImageView ivMoneyFilterWithdrawal;
    public final LinearLayout llMoneyFilterAll;
    public final LinearLayout llMoneyFilterReplenishments;
    public final LinearLayout llMoneyFilterWithdrawal;
    public final RecyclerView rvMoneyTransactions;
    public final Toolbar tbViewMoney;
    public final TextView tvMoneyFilterAll;
    public final TextView tvMoneyFilterReplenishments;
    public final TextView tvMoneyFilterWithdrawal;

    /**
     * Parameters run alphabetically by field name, not grouped by filter. They come as the three
     * ImageViews, then the three LinearLayouts, then the list and toolbar, then the three
     * TextViews. Callers must keep this order, because same-typed arguments swap without a compile
     * error and would wire one filter's image or text to another's row.
     */
    public TransactionsBinding(ConstraintLayout root, ImageView ivMoneyFilterAll, ImageView ivMoneyFilterReplenishments,
                               ImageView ivMoneyFilterWithdrawal, LinearLayout llMoneyFilterAll,
                               LinearLayout llMoneyFilterReplenishments, LinearLayout llMoneyFilterWithdrawal,
                               RecyclerView rvMoneyTransactions, Toolbar tbViewMoney, TextView tvMoneyFilterAll,
                               TextView tvMoneyFilterReplenishments, TextView tvMoneyFilterWithdrawal) {
        this.root = root;
        this.ivMoneyFilterAll = ivMoneyFilterAll;
        this.ivMoneyFilterReplenishments = ivMoneyFilterReplenishments;
        this.ivMoneyFilterWithdrawal = ivMoneyFilterWithdrawal;
        this.llMoneyFilterAll = llMoneyFilterAll;
        this.llMoneyFilterReplenishments = llMoneyFilterReplenishments;
        this.llMoneyFilterWithdrawal = llMoneyFilterWithdrawal;
        this.rvMoneyTransactions = rvMoneyTransactions;
        this.tbViewMoney = tbViewMoney;
        this.tvMoneyFilterAll = tvMoneyFilterAll;
        this.tvMoneyFilterReplenishments = tvMoneyFilterReplenishments;
        this.tvMoneyFilterWithdrawal = tvMoneyFilterWithdrawal;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
