// Stand-in for the card-payment SDK's pay form (the SDK is not served here): the card form in
// content_frame; the payment's answer closes it, RESULT_OK when paid, else RESULT_CANCELED with
// the status under "status".
package ru.tinkoff.acquiring.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ConnectionOwner;
import d2.t_2;
import me.yugtaxi.driver.R;
import s9.PaymentStatus;
import s9.f_2;

public final class PayFormActivity extends AppCompatActivity {
    public final ConnectionOwner c0 = new ConnectionOwner();
    // The saved cards; the stand-in keeps none.
    public Object f0;
    public f_2 g0_2;
    public boolean j0;
    public t_2 acquiring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0.host = this;
        j0 = getIntent().getBooleanExtra("charge_mode", false);
        acquiring = new t_2(getIntent().getStringExtra("terminal_key"), this::onPaymentResult);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_frame);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new s9.t_2()).commitNow();
    }

    private void onPaymentResult(PaymentStatus status) {
        c0.hideProgress();
        boolean paid = status == PaymentStatus.CONFIRMED || status == PaymentStatus.AUTHORIZED;
        setResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra("status", String.valueOf(status)));
        finish();
    }
}
