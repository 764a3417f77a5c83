/*
 * Connects an FRegStep4 fragment to its inflated layout. The constructor writes nine typed views
 * into the fragment's fields and attaches click listeners to four of them: the error text, both
 * error blocks and the send button. It keeps those four views in its own fields so unbind can
 * detach them. unbind nulls the fragment's fields and listeners, and throws if it is called a
 * second time.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.registration.Step4ClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class FRegStep4_ViewBinding implements Unbinder {
    public FRegStep4 target;

    public View regErrorSmsView;

    public View regBlockErrorLeftView;

    public View regBlockErrorRightView;

    public View sendStepTreeCodeView;

    @UiThread
    public FRegStep4_ViewBinding(final FRegStep4 target, View source) {
        this.target = target;

        View view;
        // Views that are only displayed or edited are fetched and cast in one step and get no
        // listener.
        target.editStepTreeCode = Utils.findRequiredViewAsType(source, R.id.edit_step_tree_code,
                "field 'editStepTreeCode'", EditText.class);
        target.regStepTreePhoneInfo = Utils.findRequiredViewAsType(source, R.id.reg_step_tree_phone_info,
                "field 'regStepTreePhoneInfo'", TextView.class);
        target.loginCounter = Utils.findRequiredViewAsType(source, R.id.reg_login_counter,
                "field 'loginCounter'", TextView.class);
        target.loginResendSms = Utils.findRequiredViewAsType(source, R.id.reg_resent_sms,
                "field 'loginResendSms'", ImageView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the fragment's field, and saved here for unbind.
        view = Utils.findRequiredView(source, R.id.reg_error_sms,
                "field 'regErrorSms' and method 'regErrorSms'");
        target.regErrorSms = Utils.castView(view,
                R.id.reg_error_sms, "field 'regErrorSms'", TextView.class);
        regErrorSmsView = view;
        // The indexes 0 to 3 follow the binding order: error text, left block, right block, send
        // button. Each listener also receives the fragment.
        view.setOnClickListener(new Step4ClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.reg_block_error_left,
                "field 'regBlockErrorLeft' and method 'regBlockErrorLeft'");
        target.regBlockErrorLeft = Utils.castView(view,
                R.id.reg_block_error_left, "field 'regBlockErrorLeft'", FrameLayout.class);
        regBlockErrorLeftView = view;
        view.setOnClickListener(new Step4ClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.reg_block_error_right,
                "field 'regBlockErrorRight' and method 'regCall'");
        target.regBlockErrorRight = Utils.castView(view,
                R.id.reg_block_error_right, "field 'regBlockErrorRight'", FrameLayout.class);
        regBlockErrorRightView = view;
        view.setOnClickListener(new Step4ClickListener(target, 2));
        target.regTextResentSms = Utils.findRequiredViewAsType(source, R.id.reg_text_resent_sms,
                "field 'regTextResentSms'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_step_tree_code,
                "field 'sendStepTreeCode' and method 'sendStepTreeCode'");
        target.sendStepTreeCode = Utils.castView(view,
                R.id.send_step_tree_code, "field 'sendStepTreeCode'", Button.class);
        sendStepTreeCodeView = view;
        view.setOnClickListener(new Step4ClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        FRegStep4 target = this.target;
        // target is cleared first, so a second unbind throws rather than acting on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editStepTreeCode = null;
        target.regStepTreePhoneInfo = null;
        target.loginCounter = null;
        target.loginResendSms = null;
        target.regErrorSms = null;
        target.regBlockErrorLeft = null;
        target.regBlockErrorRight = null;
        target.regTextResentSms = null;
        target.sendStepTreeCode = null;

        // Listeners, built with the fragment, are removed before the view references are dropped,
        // so the views stop holding them.
        regErrorSmsView.setOnClickListener(null);
        regErrorSmsView = null;
        regBlockErrorLeftView.setOnClickListener(null);
        regBlockErrorLeftView = null;
        regBlockErrorRightView.setOnClickListener(null);
        regBlockErrorRightView = null;
        sendStepTreeCodeView.setOnClickListener(null);
        sendStepTreeCodeView = null;
    }
}
