/*
 * Debounced click handler for registration step four that maps an action code to one fragment
 * method.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep4;

public final class Step4ClickListener extends DebouncingOnClickListener {

    public final int action;
    public final FRegStep4 fragment;

    public Step4ClickListener(FRegStep4 fRegStep4, int i) {
        this.action = i;
        this.fragment = fRegStep4;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // 0 runs regErrorSms, 1 regBlockErrorLeft and 2 regCall; any other code runs
        // sendStepTreeCode, so a new button needs its own case before default.
        switch (this.action) {
            case 0:
                this.fragment.regErrorSms();
                return;
            case 1:
                this.fragment.regBlockErrorLeft();
                return;
            case 2:
                this.fragment.regCall();
                return;
            default:
                this.fragment.sendStepTreeCode();
                return;
        }
    }
}
