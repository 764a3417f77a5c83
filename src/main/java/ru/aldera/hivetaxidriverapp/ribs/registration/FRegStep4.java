/*
 * Fragment for the code-entry step of registration. The user types a code masked to four
 * characters, and it is sent together with the registration id from the activity's
 * RegistrationState for confirmation. Two error blocks re-submit the registration, one with no
 * channel argument and one with "voice", and the first also restarts a ResendCountdown. Views are
 * bound with ButterKnife in onCreateView. registrationState must be set in onCreate before
 * onActivityCreated reads its phoneInfo. Replies go to Dispatcher and Step4Callback objects built
 * with this fragment.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.registration.Dispatcher;
import app.registration.EditorActionListener;
import app.registration.RegistrationState;
import app.registration.Step4Callback;
import app.inputmask.InputTextWatcher;
import app.auth.AuthStorage;
import q9.ViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.yugtaxi.driver.R;

import retrofit2.Callback;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;

/**
 * Ввод кода
 */
public final class FRegStep4 extends RegistrationBaseFragment {

    @BindView(R.id.edit_step_tree_code)
    EditText editStepTreeCode;
    @BindView(R.id.reg_step_tree_phone_info)
    TextView regStepTreePhoneInfo;
    @BindView(R.id.reg_login_counter)
    TextView loginCounter;
    @BindView(R.id.reg_resent_sms)
    ImageView loginResendSms;
    @BindView(R.id.reg_error_sms)
    TextView regErrorSms;
    @BindView(R.id.reg_block_error_left)
    FrameLayout regBlockErrorLeft;
    @BindView(R.id.reg_block_error_right)
    FrameLayout regBlockErrorRight;
    @BindView(R.id.reg_text_resent_sms)
    TextView regTextResentSms;
    @BindView(R.id.send_step_tree_code)
    Button sendStepTreeCode;

    /**
     * Both helpers come from the application component when the fragment is constructed, so
     * App.instance must already be set up by then.
     */
    public final HRApi hiveApi = App.instance.appComponent.network().getHiveApi();
    public final AuthStorage authStorage = App.instance.appComponent.authStorage();
    public RegistrationState registrationState;
    public InputTextWatcher codeMaskWatcher; // Маска для поля ввода кода авторизации
    public ResendCountdown resendTimer; // Таймер секунд до получения СМС

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be ActivityRegistration; any other host makes onCreate throw
        // ClassCastException.
        registrationState = ((ActivityRegistration) requireActivity()).getRegistrationState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_reg_step_4, container, false);
        ButterKnife.bind(this, view);
        editStepTreeCode.setOnEditorActionListener(new EditorActionListener(this, 3));
        editStepTreeCode.addTextChangedListener(new CodeLengthWatcher(this, 1));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set mask watcher for step tree fields
        if (codeMaskWatcher != null) editStepTreeCode.removeTextChangedListener(codeMaskWatcher);
        codeMaskWatcher = new InputTextWatcher("####");
        editStepTreeCode.addTextChangedListener(codeMaskWatcher);
        // Set phone info
        regStepTreePhoneInfo.setText(registrationState.phoneInfo);
    }

    @Override
    public void onDestroyView() {
        // Cancelling and dropping the countdown here ends it together with the view. A later
        // resend creates a fresh one.
        if (resendTimer !=null) resendTimer.cancel();
        resendTimer = null;
        ViewHelper.hideKeyboard(editStepTreeCode);
        super.onDestroyView();
    }

    /**
     * Send Code для проверки
     **/
    @OnClick(R.id.send_step_tree_code)
    public void sendStepTreeCode() {
        // Only text of exactly four characters is sent. For example, "123" or "12345" shows
        // error_code and no request is made, and so does a missing field.
        if (editStepTreeCode == null || editStepTreeCode.getText() == null
                || editStepTreeCode.getText().toString().length() != 4) {
            showError(getResources().getString(R.string.error_code));
            return;
        }

        showProgress();
        String code = editStepTreeCode.getText().toString();
        ActivityRegistration activity = (ActivityRegistration) getActivity();
        if (activity != null) {
            // Dispatcher with index 2 receives the confirm reply and is passed as a raw Callback
            // to fit enqueue. The id comes from the activity's current state rather than the
            // registrationState field.
            Dispatcher dispatcher = new Dispatcher(2, this, activity);
            if (hiveApi != null)
                hiveApi.initDriverConfirm(activity.getRegistrationState().registrationId, code)
                        .enqueue((Callback) dispatcher);
        }
    }

    @OnClick(R.id.reg_error_sms)
    public void regErrorSms() {
        // An existing countdown is cancelled and started again from the beginning instead of a
        // second one being created. The first tap creates it with index 2.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.start();
        } else {
            resendTimer = new ResendCountdown(this, 2);
            resendTimer.start();
        }
        // The error text is replaced by the two resend blocks, left and right.
        regErrorSms.setVisibility(View.GONE);
        regBlockErrorRight.setVisibility(View.VISIBLE);
        regBlockErrorLeft.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reg_block_error_left)
    public void regBlockErrorLeft() {
        // Before re-submitting, this shows the counter, hides the resend icon, greys the label and
        // turns off further taps on the block.
        loginCounter.setVisibility(View.VISIBLE);
        loginResendSms.setVisibility(View.GONE);
        regTextResentSms.setTextColor(ContextCompat.getColor(getActivity(), R.color.night_text_secondary));
        regBlockErrorLeft.setClickable(false);

        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.start();
        } else {
            resendTimer = new ResendCountdown(this, 2);
            resendTimer.start();
        }
        // Index 1 handles the reply to the plain re-submit; regCall uses index 0 for its voice
        // request.
        Step4Callback resubmit = new Step4Callback(this, 1);
        ActivityRegistration activity = (ActivityRegistration) getActivity();
        if (activity == null) return;
        if (hiveApi != null)
            hiveApi.initDriverReSubmit(activity.getRegistrationState().registrationId, null).enqueue(resubmit);
    }

    @OnClick(R.id.reg_block_error_right)
    public void regCall() {
        // Unlike the left block, this path shows progress and starts no countdown.
        showProgress();
        Step4Callback resubmit = new Step4Callback(this, 0);
        ActivityRegistration activity = (ActivityRegistration) getActivity();
        if (activity == null) return;
        if (hiveApi != null)
            hiveApi.initDriverReSubmit(activity.getRegistrationState().registrationId, "voice").enqueue(resubmit);
    }
}
