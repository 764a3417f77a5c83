/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The button index is
 * ignored, so every button does the same thing.
 */
package app.registration;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /** @noinspection ExtractMethodRecommender*/
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int loginInit = ActivityLogin.classInit;
        dialog.dismiss();
    }
}
