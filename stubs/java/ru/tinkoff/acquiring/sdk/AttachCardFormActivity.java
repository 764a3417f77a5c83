// Stand-in for the card-payment SDK's attach-card form (the SDK is not served here): the card form
// in content_frame; the answer closes it, RESULT_CANCELED with the status under "status" unless the
// card was attached.
package ru.tinkoff.acquiring.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import acquiring.AttachCardFragment;
import app.network.ConnectionOwner;
import d2.t_2;
import me.yugtaxi.driver.R;
import s9.PaymentStatus;

public final class AttachCardFormActivity extends AppCompatActivity {
    public final ConnectionOwner a0 = new ConnectionOwner();
    public t_2 b0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a0.host = this;
        b0 = new t_2(getIntent().getStringExtra("terminal_key"), this::onAttachResult);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_frame);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new AttachCardFragment()).commitNow();
    }

    private void onAttachResult(PaymentStatus status) {
        a0.hideProgress();
        setResult(status == PaymentStatus.CONFIRMED ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra("status", String.valueOf(status)));
        finish();
    }
}
