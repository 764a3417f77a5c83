/*
 * Binds the Qiwi bill screen: the constructor finds the amount field and the toolbar for the
 * target and wires the send button's click to a listener built with the target. unbind clears
 * those fields and removes the button's listener.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwibill;

import app.tariff.FreeRideClickListener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class QiwiBillView_ViewBinding implements Unbinder {
    public QiwiBillView target;

    /**
     * Kept only so unbind can remove the click listener. The target has no field for this button.
     */
    public View sendButton;

    @UiThread
    public QiwiBillView_ViewBinding(QiwiBillView target, View source) {
        this.target = target;

        target.amountEditCost = Utils.findRequiredViewAsType(source, R.id.amount_edit_cost, "field 'amountEditCost'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.qiwi_toolbar, "field 'toolbar'", Toolbar.class);
        // The binding name refers to the target's onClickSend. The click itself goes to the
        // FreeRideClickListener set below.
        View view = Utils.findRequiredView(source, R.id.amount_buttonOne, "method 'onClickSend'");
        sendButton = view;
        view.setOnClickListener(new FreeRideClickListener(target, 5));
    }

    @Override
    public final void unbind() {
        QiwiBillView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.amountEditCost = null;
        target.toolbar = null;

        // Removing the listener also releases the target it was built with.
        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
