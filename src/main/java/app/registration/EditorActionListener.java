/*
 * Keyboard action listener shared by several registration screens and the edit dialog, where kind
 * chooses the type that target is cast to. Kinds 0, 2 and 3 react to IME_ACTION_SEND (4), while
 * kinds 1, 4 and the default react to IME_ACTION_DONE (6). Every other action returns false. The
 * boolean tells the TextView whether the event was consumed.
 */
package app.registration;

import android.view.KeyEvent;
import android.widget.TextView;

import app.editdialog.EditDialogPresenter;

import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogView;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartHiveTaxiDriverApp;
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep3;
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep4;
import ru.aldera.hivetaxidriverapp.ribs.registration.FValidateCallsign;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ActivityLogin activityLogin = (ActivityLogin) this.target;
                int loginInit = ActivityLogin.classInit;
                // Only IME_ACTION_SEND submits the login, and the handler still returns false, so
                // the event is reported as not consumed.
                if (i != 4) {
                    activityLogin.getClass();
                    return false;
                }
                activityLogin.onMainButtonClicked();
                return false;
            case 1:
                ActivityStartHiveTaxiDriverApp activityStartHiveTaxiDriverApp = (ActivityStartHiveTaxiDriverApp) this.target;
                int startInit = ActivityStartHiveTaxiDriverApp.classInit;
                // On IME_ACTION_DONE the code is sent and true marks the event as consumed. Other
                // actions return false.
                if (i == 6) {
                    activityStartHiveTaxiDriverApp.sendCode();
                } else {
                    activityStartHiveTaxiDriverApp.getClass();
                    return false;
                }
                return true;
            case 2:
                FRegStep3 fRegStep3 = (FRegStep3) this.target;
                // Kinds 2 and 3 follow the login pattern: send starts the step's request, but the
                // handler still returns false.
                if (i != 4) {
                    fRegStep3.getClass();
                    return false;
                }
                fRegStep3.sendStepTreeSms();
                return false;
            case 3:
                FRegStep4 fRegStep4 = (FRegStep4) this.target;
                if (i != 4) {
                    fRegStep4.getClass();
                    return false;
                }
                fRegStep4.sendStepTreeCode();
                return false;
            case 4:
                FValidateCallsign fValidateCallsign = (FValidateCallsign) this.target;
                // As with kind 1, only IME_ACTION_DONE submits the PIN and consumes the event.
                if (i == 6) {
                    fValidateCallsign.sendFvPin();
                } else {
                    fValidateCallsign.getClass();
                    return false;
                }
                return true;
            default:
                // The default kind serves the edit dialog. target is cast only inside this branch,
                // so other actions never touch it.
                if (i == 6) {
                    EditDialogView editDialogView = (EditDialogView) this.target;
                    // When submit is disabled, done is still consumed and nothing else happens.
                    if (editDialogView.submitEnabled) {
                        String text = editDialogView.getInputText();
                        EditDialogPresenter interactor = (EditDialogPresenter) editDialogView.interactor;
                        // The dialog closes only when the listener accepts the text. A rejected
                        // value leaves it open.
                        if (interactor.params.listener.onSubmit(text)) {
                            ((EditDialogRouter)interactor.getRouter()).close();
                        }
                    }
                    return true;
                }
                int dialogInit = EditDialogView.classInit;
                return false;
        }
    }
}
