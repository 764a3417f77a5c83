/*
 * Debounced click handler for the start screen: kind 0 sends the code, and any other kind closes
 * the app.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartHiveTaxiDriverApp;

public final class StartClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final ActivityStartHiveTaxiDriverApp activity;

    public StartClickListener(ActivityStartHiveTaxiDriverApp activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.sendCode();
                return;
            // Every kind other than 0 lands here, so an unexpected kind closes the app instead of
            // failing.
            default:
                this.activity.closeApp();
        }
    }
}
