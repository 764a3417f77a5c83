/*
 * Runs a 60-second countdown in one-second ticks on the FRegStep4 code screen, writing the whole
 * seconds left into its counter and, when time runs out, hiding the counter, showing the resend
 * text in the primary colour and making the resend block clickable.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import me.yugtaxi.driver.R;

/**
 * The countdown before another SMS code may be requested; at the end the resend block is
 * offered again.
 */
public final class ResendCountdown extends CountDownTimer {
    public final FRegStep4 fragment;
    public final int kind;

    public ResendCountdown(FRegStep4 fragment, int kind) {
        super(60_000L, 1_000L);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.loginCounter == null) return;
        // Seconds are rounded down by integer division, e.g. 59 500 ms left shows 59.
        fragment.loginCounter.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The timer runs on regardless of the fragment, so these checks keep it from touching
        // released views or a detached fragment.
        if (fragment.loginCounter == null || fragment.getContext() == null) return;
        fragment.loginCounter.setVisibility(View.GONE);
        fragment.loginResendSms.setVisibility(View.VISIBLE);
        fragment.regTextResentSms.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.reg_text_primary));
        fragment.regBlockErrorLeft.setClickable(true);
    }
}
