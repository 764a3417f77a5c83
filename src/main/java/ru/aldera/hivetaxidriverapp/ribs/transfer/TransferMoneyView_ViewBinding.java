/*
 * Binds TransferMoneyView's form: the amount and driver inputs, the driver name card and text, an
 * optional guideline, the toolbar and the two buttons, each button getting a
 * TransferClickListener. The binding keeps the two button views so that unbind() can detach their
 * listeners. After unbind, the target and button fields here are null.
 */
package ru.aldera.hivetaxidriverapp.ribs.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.transfer.money.TransferClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * Binds the transfer form's fields onto TransferMoneyView and its two buttons' clicks.
 */
public final class TransferMoneyView_ViewBinding implements Unbinder {
    public TransferMoneyView target;

    public View continueButton;

    public View nextButton;

    @UiThread
    public TransferMoneyView_ViewBinding(TransferMoneyView target, View source) {
        this.target = target;

        target.amountEditText = Utils.findRequiredViewAsType(source, R.id.et_fragment_transfer_money_amount, "field 'amountEditText'", EditText.class);
        // One lookup serves both the field and the click. The view is found once, cast to Button
        // for the target's field, and kept untyped here for unbinding.
        View view = Utils.findRequiredView(source, R.id.btn_fragment_transfer_money_continue, "field 'continueButton' and method 'onClickConfirm'");
        target.continueButton = Utils.castView(view, R.id.btn_fragment_transfer_money_continue, "field 'continueButton'", Button.class);
        continueButton = view;
        // Both buttons share the TransferClickListener class and differ only in the int passed
        // with the target: 1 here, 0 for the next button.
        view.setOnClickListener(new TransferClickListener(target, 1));
        target.driverEditText = Utils.findRequiredViewAsType(source, R.id.et_fragment_transfer_money_driver, "field 'driverEditText'", EditText.class);
        target.driverNameCardView = Utils.findRequiredViewAsType(source, R.id.cv_fragment_transfer_money_driver_name, "field 'driverNameCardView'", CardView.class);
        // The guideline is optional: findOptionalViewAsType leaves the field null when the layout
        // has no such id, where the required lookups would throw.
        target.guideline = Utils.findOptionalViewAsType(source, R.id.gl_fragment_transfer_money, "field 'guideline'", Guideline.class);
        target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_fragment_transfer_money_driver_name_value, "field 'driverNameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_fragment_transfer_money_next, "field 'myFab' and method 'onClickContinue'");
        target.myFab = Utils.castView(view, R.id.ib_fragment_transfer_money_next, "field 'myFab'", FloatingActionButton.class);
        nextButton = view;
        view.setOnClickListener(new TransferClickListener(target, 0));
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment_transfer, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        TransferMoneyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Of the target's fields only guideline is cleared; the inputs, card, text, buttons and
        // toolbar keep their views.
        target.guideline = null;

        continueButton.setOnClickListener(null);
        continueButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
