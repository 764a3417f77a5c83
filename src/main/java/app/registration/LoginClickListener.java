/*
 * Debounced click handler for the login screen that maps kind to one ActivityLogin action. Kinds 0
 * and 1 both open country selection, and any kind not listed opens the login country picker.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin;

public final class LoginClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final ActivityLogin activity;

    public LoginClickListener(ActivityLogin activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // kind is fixed per instance, so this one class can serve several views on the screen,
        // each with its own action.
        switch (this.kind) {
            case 0:
                this.activity.onSelectCountryClicked();
                return;
            case 1:
                this.activity.onSelectCountryClicked();
                return;
            case 2:
                this.activity.onLoginHintClicked();
                return;
            case 3:
                this.activity.onSendSmsClicked();
                return;
            case 4:
                this.activity.onRequestCallClicked();
                return;
            case 5:
                this.activity.onRegCodeClicked();
                return;
            case 6:
                this.activity.onMainButtonClicked();
                return;
            // Any kind outside 0 to 6, negatives included, falls through to here.
            default:
                this.activity.onLoginCountrySelectClicked();
        }
    }
}
