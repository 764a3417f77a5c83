// Stand-in for the card-payment SDK's on-screen bank keyboard (the SDK is not served here): it
// types into the field it is shown for by the system's focus, and hides by clearing it.
package ru.tinkoff.acquiring.sdk.views;

import android.widget.EditText;

public final class BankKeyboard {
    public EditText field;

    // Shows the keyboard for the field.
    public void e(EditText editText) {
        field = editText;
        editText.requestFocus();
    }

    // Hides the keyboard.
    public void c() {
        if (field != null) {
            field.clearFocus();
            field = null;
        }
    }
}
