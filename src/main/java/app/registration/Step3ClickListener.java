/*
 * Debounced click handler for registration step three that routes an action code, fixed per
 * listener instance, to a fragment method.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep3;

public final class Step3ClickListener extends DebouncingOnClickListener {

    public final int action;
    public final FRegStep3 fragment;

    public Step3ClickListener(FRegStep3 fRegStep3, int i) {
        this.action = i;
        this.fragment = fRegStep3;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        int i = this.action;
        FRegStep3 fRegStep3 = this.fragment;
        // Codes 0 and 2 both call onSelectCountryClicked and 1 calls sendStepTreeSms; any other
        // code runs regClearTextEnabled.
        switch (i) {
            case 0:
                fRegStep3.onSelectCountryClicked();
                return;
            case 1:
                fRegStep3.sendStepTreeSms();
                return;
            case 2:
                fRegStep3.onSelectCountryClicked();
                return;
            default:
                fRegStep3.regClearTextEnabled();
                return;
        }
    }
}
