/*
 * Debounced click handler for registration step one: action 0 runs onBB, and every other code runs
 * sendStepOne.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep1;

public final class Step1ClickListener extends DebouncingOnClickListener {

    public final int action;
    public final FRegStep1 fragment;

    public Step1ClickListener(FRegStep1 fRegStep1, int i) {
        this.action = i;
        this.fragment = fRegStep1;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Only 0 is special here, so any non-zero code, not just 1, submits the step.
        if (this.action != 0) {
            this.fragment.sendStepOne();
        } else {
            this.fragment.onBB();
        }
    }
}
