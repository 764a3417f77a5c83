/*
 * Connects an FRegStep3 fragment to its inflated layout. The constructor looks up each required
 * view by id, writes the typed views into the fragment's fields, and attaches click listeners to
 * four views, keeping those views in its own fields. unbind undoes all of this by nulling the
 * fragment's view fields and detaching and dropping each listener. It can run once per binding: it
 * clears target first, so a second call throws.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.registration.Step3ClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class FRegStep3_ViewBinding implements Unbinder {
    public FRegStep3 target;

    public View loginFlagIconView;

    public View sendStepTreeSmsView;

    public View loginFlagSelectView;

    public View regClearTextView;

    @UiThread
    public FRegStep3_ViewBinding(final FRegStep3 target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has another type, the lookup fails, and the
        // quoted description names the field in the error.
        target.loginPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code,
                "field 'loginPhoneCode'", EditText.class);
        // The flag icon is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and also kept in loginFlagIconView so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.login_flag_icon,
                "field 'loginFlagIcon' and method 'onSelectCountryClicked'");
        target.loginFlagIcon = Utils.castView(view,
                R.id.login_flag_icon, "field 'loginFlagIcon'", ImageView.class);
        loginFlagIconView = view;
        // Each of the four listeners gets the same target and its own index, 0 to 3, in the order
        // the click views are bound here. unbind removes the same four.
        view.setOnClickListener(new Step3ClickListener(target, 0));
        target.loginPhoneCodePrefix = Utils.findRequiredViewAsType(source, R.id.login_phone_code_prefix,
                "field 'loginPhoneCodePrefix'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_step_tree_sms,
                "field 'sendStepTreeSms' and method 'sendStepTreeSms'");
        target.sendStepTreeSms = Utils.castView(view,
                R.id.send_step_tree_sms, "field 'sendStepTreeSms'", Button.class);
        sendStepTreeSmsView = view;
        view.setOnClickListener(new Step3ClickListener(target, 1));
        target.loginCountriesList = Utils.findRequiredViewAsType(source, R.id.login_countries_list,
                "field 'loginCountriesList'", LinearLayout.class);
        target.loginCountrySelect = Utils.findRequiredViewAsType(source, R.id.login_country_select,
                "field 'loginCountrySelect'", FrameLayout.class);
        // login_flag_select is only a click target, so nothing is stored on the fragment. Its
        // description names the same method as the flag icon's.
        view = Utils.findRequiredView(source, R.id.login_flag_select,
                "method 'onSelectCountryClicked'");
        loginFlagSelectView = view;
        view.setOnClickListener(new Step3ClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.reg_clear_text_enabled,
                "method 'regClearTextEnabled'");
        regClearTextView = view;
        view.setOnClickListener(new Step3ClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        FRegStep3 target = this.target;
        // target is read and cleared before any other work, so a repeated unbind throws instead of
        // nulling already cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhoneCode = null;
        target.loginFlagIcon = null;
        target.loginPhoneCodePrefix = null;
        target.sendStepTreeSms = null;
        target.loginCountriesList = null;
        target.loginCountrySelect = null;

        // Each listener, built with the fragment, is removed from its view before the reference is
        // dropped, so the view no longer holds it after unbind.
        loginFlagIconView.setOnClickListener(null);
        loginFlagIconView = null;
        sendStepTreeSmsView.setOnClickListener(null);
        sendStepTreeSmsView = null;
        loginFlagSelectView.setOnClickListener(null);
        loginFlagSelectView = null;
        regClearTextView.setOnClickListener(null);
        regClearTextView = null;
    }
}
