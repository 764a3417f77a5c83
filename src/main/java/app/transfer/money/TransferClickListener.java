/*
 * Debounced click handler for the transfer screen's two buttons: kind 0 forwards to
 * onClickContinue and any other kind to onClickConfirm. DebouncingOnClickListener routes clicks
 * through doClick, which drops rapid repeat taps.
 */
package app.transfer.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

public final class TransferClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final TransferMoneyView view;

    public TransferClickListener(TransferMoneyView transferMoneyView, int kind) {
        this.kind = kind;
        this.view = transferMoneyView;
    }

    @Override
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                this.view.onClickContinue();
                return;
            default:
                this.view.onClickConfirm();
                return;
        }
    }
}
