/*
 * Debounced click handler for the start-registration screen. The action code fixed at construction
 * picks which activity method a tap runs, and the base class drops clicks that arrive too close
 * together.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistration;

public final class RegStartClickListener extends DebouncingOnClickListener {

    public final int action;
    public final ActivityStartRegistration activity;

    public RegStartClickListener(ActivityStartRegistration activityStartRegistration, int i) {
        this.action = i;
        this.activity = activityStartRegistration;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Codes 0 to 4 map in order to changeServer, onPreparingReg, onLoginBackInput,
        // onPreparingInput and onPreparingRegister; any other code, negatives included, runs
        // onPreparingLogin.
        switch (this.action) {
            case 0:
                this.activity.changeServer();
                return;
            case 1:
                this.activity.onPreparingReg();
                return;
            case 2:
                this.activity.onLoginBackInput();
                return;
            case 3:
                this.activity.onPreparingInput();
                return;
            case 4:
                this.activity.onPreparingRegister();
                return;
            default:
                this.activity.onPreparingLogin();
                return;
        }
    }
}
