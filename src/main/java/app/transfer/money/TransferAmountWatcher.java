/*
 * TextWatcher for the transfer screen's input fields. After every edit it asks TransferMoneyView
 * to update its confirm button, whatever kind it was given. Only afterTextChanged acts. The before
 * and on callbacks just read kind and leave the text alone.
 */
package app.transfer.money;

import android.text.Editable;
import android.text.TextWatcher;

import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

public final class TransferAmountWatcher implements TextWatcher {
    /**
     * Tells instances apart, but every value leads to the same call in afterTextChanged.
     */
    public final int kind;
    public final TransferMoneyView view;

    public TransferAmountWatcher(TransferMoneyView transferMoneyView, int kind) {
        this.kind = kind;
        this.view = transferMoneyView;
    }

    private void skipTextEvent(CharSequence charSequence, int start, int before, int count) {

    }

    private void skipTextChange(CharSequence charSequence, int start, int before, int count) {

    }

    private void skipTextEdit(CharSequence charSequence, int start, int before, int count) {

    }

    private void skipTextUpdate(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Runs once the Editable already holds the new text, so the button check sees the
                // current input.
                TransferMoneyView.updateConfirmButton(this.view);
                return;
            default:
                TransferMoneyView.updateConfirmButton(this.view);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing needs to happen before the change, because the button update waits for
        // afterTextChanged.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
    }
}
