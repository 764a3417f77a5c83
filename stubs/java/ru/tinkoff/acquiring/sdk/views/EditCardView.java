// Stand-in for the card-payment SDK's card entry view (the SDK is not served here): the card
// number, its expiry (MM/YY) and its code, valid when the number passes the Luhn check.
package ru.tinkoff.acquiring.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class EditCardView extends LinearLayout {
    public final EditText numberInput;
    public final EditText expiryInput;
    public final EditText cvcInput;

    public EditCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        numberInput = new EditText(context);
        expiryInput = new EditText(context);
        cvcInput = new EditText(context);
        addView(numberInput);
        addView(expiryInput);
        addView(cvcInput);
    }

    // The SDK's forms: their views, one under another.
    public static LinearLayout column(Context context, View... views) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(VERTICAL);
        for (View view : views) {
            root.addView(view);
        }
        return root;
    }

    public String getCardNumber() {
        return numberInput.getText().toString().replaceAll("\\D", "");
    }

    public boolean isValid() {
        String number = getCardNumber();
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return number.length() >= 13 && sum % 10 == 0
                && expiryInput.getText().toString().matches("(0[1-9]|1[0-2])/\\d\\d")
                && cvcInput.getText().toString().matches("\\d{3}");
    }
}
