package app.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep1;
import ru.tinkoff.acquiring.sdk.views.EditCardView;

/**
 * One focus handler for two unrelated targets. Kind 0 expects an FRegStep1 and any other kind an
 * EditCardView, so a mismatched pair throws on the cast.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                // Only gaining focus opens the picker. Losing focus does nothing.
                if (z) {
                    ((FRegStep1) this.target).pickerDialog.show();
                    return;
                }
                return;
            default:
                if (z) {
                    EditCardView editCardView = (EditCardView) this.target;
                    // Acts only on gaining focus, and only when all three conditions on the card
                    // view hold.
                    if (editCardView.s == null && !editCardView.c(2) && !editCardView.c(32)) {
                        EditCardView.a(editCardView);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
