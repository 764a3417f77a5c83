package app.registration;

import android.app.AlertDialog;
import android.view.View;

public final class CardFormClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CardFormClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selects the target type to cast to; each kind must be paired with a matching target.
        switch (this.kind) {
            case 0:
                Dispatcher dispatcher = (Dispatcher) this.target;
                ((AlertDialog) dispatcher.holder).dismiss();
                break;
            default:
                break;
        }
    }
}
