// Stand-in for the card-payment SDK's NFC card scan (the SDK is not served here): there is no NFC
// here, so it only offers to close.
package ru.tinkoff.acquiring.sdk.nfc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.registration.CardFormClickListener;

public final class AsdkNfcScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new CardFormClickListener(this, 3));
        setContentView(close);
    }
}
