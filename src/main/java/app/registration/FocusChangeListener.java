package app.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep1;

/**
 * One focus handler for several targets. Kind 0 expects an FRegStep1, so a mismatched pair throws
 * on the cast.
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
                return;
        }
    }
}
