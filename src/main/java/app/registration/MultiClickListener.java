/*
 * Click handler whose kind selects one of four unrelated flows, with first and second holding the
 * objects each flow casts to. Kind 0 applies a chosen registration number mask and dismisses its
 * dialog. Kind 1 opens the saved-cards list inside the payment form. Kind 2 validates the card
 * form, shows a progress dialog and starts an Init payment request on a background thread. Any
 * other kind parses an amount into kopecks and starts a card check on a background thread.
 */
package app.registration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.network.ConnectionOwner;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import d2.t_2;

import me.yugtaxi.driver.R;

import ride.builder.RideComponentBuilder;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;
import ru.tinkoff.acquiring.sdk.AttachCardFormActivity;
import ru.tinkoff.acquiring.sdk.PayFormActivity;
import ru.tinkoff.acquiring.sdk.views.BankKeyboard;

import s9.b0_2;
import s9.Money;
import s9.e0_2;
import s9.Receipt;

/** @noinspection UnnecessaryLocalVariable, ExtractMethodRecommender*/
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // first is a Dispatcher whose target is the registration activity and whose holder
                // is the dialog. second is the chosen RegNumMask.
                Dispatcher listener = (Dispatcher) this.first;
                ActivityRegistration registration = (ActivityRegistration) listener.target;
                registration.session.callback = (RegNumMask) this.second;
                // The mask is stored in the session before showStep runs, so that call already
                // sees it.
                registration.showStep(-1, true);
                AlertDialog holder = (AlertDialog) listener.holder;
                holder.dismiss();
                return;
            case 1:
                // The flow continues only when the payment activity's f0 is set. Otherwise the
                // click does nothing.
                if (((PayFormActivity) ((FragmentActivity) this.second)).f0 != null) {
                    s9.t_2 cardFormFragment = (s9.t_2) this.first;
                    PayFormActivity payFormActivity = (PayFormActivity) cardFormFragment.getActivity();
                    // The current form's customer key and charge mode are passed to the
                    // saved-cards fragment as its arguments.
                    String stringExtra = payFormActivity.getIntent().getStringExtra("customer_key");
                    boolean charge = payFormActivity.j0;
                    Bundle bundle = new Bundle();
                    bundle.putString("customer_key", stringExtra);
                    bundle.putBoolean("charge_mode", charge);
                    s9.SavedCardsFragment chooseCard = new s9.SavedCardsFragment();
                    chooseCard.setArguments(bundle);
                    // Adding the transaction to the back stack under choose_card lets Back return
                    // to the card form.
                    payFormActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, chooseCard).addToBackStack("choose_card").commit();
                    return;
                }
                return;
            case 2:
                s9.t_2 cardForm = (s9.t_2) this.first;
                BankKeyboard bankKeyboard = cardForm.o;
                if (bankKeyboard != null) {
                    bankKeyboard.c();
                }
                EditText editText = cardForm.e;
                // Email is optional: a missing field or blank text becomes null, and otherwise the
                // trimmed text is used.
                String email = (editText == null || editText.getText().toString().trim().isEmpty()) ? null : cardForm.e.getText().toString().trim();
                // Card validity is checked before the email. The email fails only when it is
                // present and does not match the form's pattern n, so a null email passes. For
                // example, a valid card with an email that n rejects gives acq_invalid_email.
                int errorRes = !cardForm.f.isValid() ? R.string.acq_invalid_card : (TextUtils.isEmpty(email) || cardForm.n.matcher(email).matches()) ? 0 : R.string.acq_invalid_email;
                if (errorRes != 0) {
                    // Only one error is shown, with the card error taking priority over the email
                    // error, and no request is sent.
                    Toast.makeText(cardForm.getActivity(), errorRes, 0).show();
                } else {
                    PayFormActivity payFormActivity2 = (PayFormActivity) cardForm.getActivity();
                    s9.f_2 androidPayReceipt = payFormActivity2.g0_2;

                    RideComponentBuilder payFormData;
                    // The payment data takes one of three shapes. In wallet mode it holds the
                    // receipt's c value. With no receipt it holds the typed card number, expiry
                    // and CVC. Otherwise module gets the receipt's a value and child gets the
                    // typed CVC.
                    if (cardForm.p) {
                        String walletEmail = androidPayReceipt.c();
                        payFormData = new RideComponentBuilder(23);
                        payFormData.value = walletEmail;
                    } else if (androidPayReceipt == null) {
                        String cardNumber = cardForm.f.getCardNumber();
                        String expiryDate = cardForm.f.expiryInput.getText().toString();
                        String securityCode = cardForm.f.cvcInput.getText().toString();
                        payFormData = new RideComponentBuilder(cardNumber, expiryDate, securityCode, 23);
                    } else {
                        String payToken = androidPayReceipt.a();
                        String securityCode = cardForm.f.cvcInput.getText().toString();
                        payFormData = new RideComponentBuilder(23);
                        payFormData.child = securityCode;
                        payFormData.module = payToken;
                    }

                    // A new progress dialog is created only when none is showing, so repeated
                    // clicks do not stack dialogs.
                    if (payFormActivity2.c0.dialog == null || !((ProgressDialog) payFormActivity2.c0.dialog).isShowing()) {
                        ConnectionOwner connectionOwner = payFormActivity2.c0;
                        String string = payFormActivity2.getString(R.string.acq_progress_dialog_text);
                        // Any earlier progress is hidden before the new dialog replaces the stored
                        // one.
                        connectionOwner.hideProgress();
                        connectionOwner.dialog = new ProgressDialog((AppCompatActivity) connectionOwner.host);
                        ((ProgressDialog) connectionOwner.dialog).setMessage(string);
                        ((ProgressDialog) connectionOwner.dialog).setCancelable(false);
                        ((ProgressDialog) connectionOwner.dialog).show();
                    }
                    Intent intent = (Intent) this.second;
                    String password = intent.getStringExtra("password");
                    String terminal = intent.getStringExtra("terminal_key");
                    // The password and terminal key come from the launching intent. The Init
                    // request is attached before its fields are filled.
                    w9.d request = new w9.d(password, terminal, 7, false);
                    w9.k_2 initRequest = new w9.k_2("Init");
                    request.d = initRequest;
                    String orderNumber = intent.getStringExtra("order_id");
                    String customer = intent.getStringExtra("customer_key");
                    String title = intent.getStringExtra("title");
                    // Titles longer than 20 characters are cut to their first 20. For example, a
                    // 25-character title keeps characters 0 to 19.
                    if (title != null && title.length() > 20) {
                        title = title.substring(0, 20);
                    }
                    // If the amount extra is missing, reading kopecks throws a
                    // NullPointerException.
                    Money amount = (Money) intent.getSerializableExtra("amount");
                    boolean recurrent = intent.getBooleanExtra("recurrent_payment", false);
                    initRequest.f = orderNumber;
                    initRequest.g = customer;
                    initRequest.h = title;
                    initRequest.e = amount.kopecks;
                    // Recurrent payments are flagged with Y. Otherwise the field stays null.
                    initRequest.i = recurrent ? "Y" : null;
                    String language = cardForm.getResources().getConfiguration().locale.getLanguage();
                    // A locale language that starts with ru gives index 0 and leaves the language
                    // field unset. Every other language gives 2, which sets en.
                    int languageIndex = (language == null || !language.toLowerCase().startsWith("ru")) ? 2 : 0;
                    if (languageIndex != 0) {
                        if (languageIndex == 1) {
                            initRequest.j = "ru";
                        } else if (languageIndex == 2) {
                            initRequest.j = "en";
                        }
                    }
                    // The receipt and extra data are copied only when the intent carries them.
                    Receipt receipt = (Receipt) intent.getSerializableExtra("receipt_value");
                    if (receipt != null) {
                        initRequest.k = receipt;
                    }
                    Map map = (Map) intent.getSerializableExtra("data_value");
                    if (map != null) {
                        initRequest.l = map;
                    }
                    // When the form's u is set, recurringType 12 and u's payment ID (as
                    // failMapiSessionId) are merged into the data map, which is created if the
                    // intent gave none. u is then cleared so that only this request carries them.
                    if (cardForm.u != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("recurringType", "12");
                        hashMap.put("failMapiSessionId", Long.toString(cardForm.u.paymentId.longValue()));
                        if (initRequest.l == null) {
                            initRequest.l = new HashMap();
                        }
                        initRequest.l.putAll(hashMap);
                        cardForm.u = null;
                    }
                    boolean walletMode = cardForm.p;
                    t_2 acquiring = cardForm.l;
                    // The request runs on a new thread so the click handler returns at once.
                    // Wallet mode, the form's l, the payment data and the email go along with it.
                    new Thread(new s9.PaymentTask(request, walletMode, acquiring, payFormData, email)).start();
                }
                return;
            default:
                // first is the attach-card fragment and second is the amount field.
                b0_2 fragment = (b0_2) this.first;
                AttachCardFormActivity attachCardFormActivity = (AttachCardFormActivity) fragment.getActivity();
                long amountValue;
                try {
                    String input = ((EditText) this.second).getText().toString();
                    DecimalFormat decimalFormat = e0_2.a;
                    String normalized;
                    // Empty input counts as 0.00. Other input passes through e0_2.a, then gets .00
                    // appended if it has no dot, or a leading 0 if it starts with one. For
                    // example, 5 becomes 5.00 and .5 becomes 0.5.
                    if (TextUtils.isEmpty(input)) {
                        normalized = "0.00";
                    } else {
                        normalized = e0_2.a(input);
                        if (!normalized.contains(Character.toString('.'))) {
                            normalized = normalized.concat(".00");
                        } else if (normalized.charAt(0) == '.') {
                            normalized = "0".concat(normalized);
                        }
                    }
                    // The value is rounded to two places with HALF_EVEN, then multiplied by 100
                    // into kopecks. For example, 12.345 gives 12.34 and then 1234, while 12.355
                    // gives 12.36 and then 1236.
                    BigDecimal scale = new BigDecimal(normalized).setScale(2, RoundingMode.HALF_EVEN);
                    MathContext mathContext = new MathContext(0);
                    long longValue = scale.multiply(new BigDecimal(100, mathContext)).longValue();
                    amountValue = new Money(longValue).kopecks;
                } catch (Exception exception) {
                    Toast.makeText(attachCardFormActivity, R.string.acq_attaching_card_loop_parse_error, 0).show();
                    return;
                }
                ConnectionOwner connectionOwner2 = attachCardFormActivity.a0;
                String string2 = attachCardFormActivity.getString(R.string.acq_progress_dialog_attach_card_text);
                // Any progress already stored is hidden before a new non-cancelable dialog takes
                // its place.
                connectionOwner2.hideProgress();
                connectionOwner2.dialog = new ProgressDialog((AppCompatActivity) connectionOwner2.host);
                ((ProgressDialog) connectionOwner2.dialog).setMessage(string2);
                ((ProgressDialog) connectionOwner2.dialog).setCancelable(false);
                ((ProgressDialog) connectionOwner2.dialog).show();

                t_2 acquiringClient = attachCardFormActivity.b0;
                String requestKey = fragment.getArguments().getString("request_key");
                // The request key comes from the fragment's arguments, and the check runs on a new
                // thread with the parsed amount.
                new Thread(new s9.CardCheckTask(acquiringClient, requestKey, amountValue)).start();
        }
    }
}
