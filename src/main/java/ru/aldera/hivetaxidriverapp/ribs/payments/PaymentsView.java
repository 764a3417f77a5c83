/*
 * Shows the payment choices as a bottom sheet. onCreate starts a lifecycle-bound collector that
 * receives this view. addPaymentRow inflates one row per payment option into the root layout,
 * fills in its name and icon, and routes taps to the given select listener. detachRouter detaches
 * the presenter's router and then opens the next screen according to the presenter's mode.
 */
package ru.aldera.hivetaxidriverapp.ribs.payments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import view.binding.LinearRootBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

import paymentsmodel.PaymentRowClickListener;
import paymentsmodel.PaymentsCollector;
import paymentsmodel.PaymentsPresenter;

import paymentrows.PaymentRow;

import selection.PaymentSelectListener;

import app.contracts.Holder;

import lifecycle.LifecycleScopeHelper;

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
public final class PaymentsView extends BaseBottomSheet<LinearRootBinding, PaymentsPresenter> {

    public PaymentsView(ViewBinding viewBinding, Holder holder, Context context) {
        super(viewBinding, holder, context);
    }

    @Override
    public final void detachRouter() {
        PaymentsPresenter presenter = this.presenter;
        PaymentsRouter router = (PaymentsRouter) presenter.getRouter();

        // The router is detached before the mode is read. For example, mode 0 opens Qiwi, mode 1
        // opens the card screen, and mode 2 returns without opening anything.
        Navigation.detach(router, true);

        int i = presenter.mode;
        if (i == 0) {
            presenter.openQiwi();
            return;
        } else if (i != 1) {
            return;
        }
        presenter.openCard();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        PaymentsPresenter presenter = this.presenter;
        presenter.getClass();

        // The collector gets this view and runs in the view's lifecycle scope, so collection stops
        // with the view.
        LifecycleScopeHelper.launchCollect(this, null, new PaymentsCollector(this, null));
    }

    public final void addPaymentRow(PaymentRow paymentRow, PaymentSelectListener selectListener) {

        LayoutInflater tplInflater = LayoutInflater.from(getContext());
        ViewGroup groupViewParent = binding.root;

        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. The row is then added explicitly on the next line.
        View view = tplInflater.inflate(R.layout.item_payments_row, groupViewParent, false);
        groupViewParent.addView(view);

        // id tracks the lookup in progress, so the error names the first view that is missing. If
        // the icon is found but the name is not, it reports the name's id.
        int id = R.id.iv_item_payment_row_icon;

        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_item_payment_row_icon);
        if (ivIcon != null) {
            id = R.id.tv_item_payment_row_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_payment_row_name);
            if (tvName != null) {

                View rootView = view;
                // The cast expects the row layout's root to be a LinearLayout.
                LinearLayout llRootPaymentsRow = (LinearLayout) rootView;

                tvName.setText(paymentRow.name);
                ivIcon.setImageResource(paymentRow.icon);

                // The listener goes on the whole row, so a tap anywhere on it reaches
                // selectListener.
                llRootPaymentsRow.setOnClickListener(new PaymentRowClickListener(selectListener, 0));
                return;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int STABILITY = 0;
}
