/*
 * Routes one click handler to one of four actions, chosen by the kind given at construction, and
 * casts the stored target to the type that action expects. The actions are dismissing the dialog
 * held by a Dispatcher, passing a tapped EditText to a BankKeyboard, submitting the card-attach
 * form, or finishing the NFC scan activity. For submit, the card view must pass validation and any
 * entered email must match the platform email pattern. Only then is a non-cancelable progress
 * dialog shown and AttachCardTask started on a new thread with the card data.
 */
package app.registration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.yugtaxi.driver.R;

import acquiring.AttachCardFragment;
import acquiring.AttachCardTask;
import ride.builder.RideComponentBuilder;
import app.network.ConnectionOwner;

import ru.tinkoff.acquiring.sdk.AttachCardFormActivity;
import ru.tinkoff.acquiring.sdk.nfc.AsdkNfcScanActivity;
import ru.tinkoff.acquiring.sdk.views.BankKeyboard;

public final class CardFormClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match kind, or onClick fails with a ClassCastException when
     * the cast runs.
     */
    public CardFormClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dispatcher dispatcher = (Dispatcher) this.target;
                ((AlertDialog) dispatcher.holder).dismiss();
                break;
            case 1:
                EditText editText = (EditText) view;
                // Disabled or non-focusable fields are ignored, so the keyboard is never handed a
                // field the user cannot edit.
                if (editText.isEnabled() && editText.isFocusable()) {
                    ((BankKeyboard) this.target).e(editText);
                    break;
                }
                break;
            case 2:
                AttachCardFragment attachCardFragment = (AttachCardFragment) this.target;
                BankKeyboard keyboard = attachCardFragment.keyboard;
                if (keyboard != null) {
                    keyboard.c();
                }
                AttachCardFormActivity attachCardFormActivity = (AttachCardFormActivity) attachCardFragment.getActivity();
                EditText emailInput = attachCardFragment.emailInput;
                // A blank or whitespace-only email becomes null, so the later email check is
                // skipped and the task receives null instead of an empty string.
                String strTrim = emailInput == null ? null : emailInput.getText().toString().trim();
                if (strTrim != null && strTrim.isEmpty()) {
                    strTrim = null;
                }
                // Card validity is checked before the email; an invalid card shows a short toast
                // and stops the submit.
                if (!attachCardFragment.cardView.isValid()) {
                    Toast.makeText(attachCardFragment.getActivity(), R.string.acq_invalid_card, 0).show();
                    break;
                } else {
                    if (!TextUtils.isEmpty(strTrim) && !Patterns.EMAIL_ADDRESS.matcher(strTrim).matches()) {
                        Toast.makeText(attachCardFragment.getActivity(), R.string.acq_invalid_email, 0).show();
                        return;
                    }
                    ConnectionOwner connectionOwner = attachCardFormActivity.a0;
                    String string = attachCardFormActivity.getString(R.string.acq_progress_dialog_attach_card_text);
                    // hideProgress runs before the dialog field is overwritten, while any earlier
                    // dialog is still referenced there.
                    connectionOwner.hideProgress();
                    // The new dialog is made non-cancelable, so the back key cannot close it while
                    // the task runs.
                    connectionOwner.dialog = new ProgressDialog((AppCompatActivity) connectionOwner.host);
                    ((ProgressDialog) connectionOwner.dialog).setMessage(string);
                    ((ProgressDialog) connectionOwner.dialog).setCancelable(false);
                    ((ProgressDialog) connectionOwner.dialog).show();
                    // Card number, expiry and CVC are read as text at tap time and passed, with
                    // the fragment callback and the trimmed email or null, to AttachCardTask on
                    // its own thread.
                    new Thread(new AttachCardTask(attachCardFormActivity.getIntent(), attachCardFragment.callback, new RideComponentBuilder(attachCardFragment.cardView.getCardNumber(), attachCardFragment.cardView.expiryInput.getText().toString(), attachCardFragment.cardView.cvcInput.getText().toString(), 23), strTrim)).start();
                    break;
                }
            // Any kind other than 0, 1 or 2 finishes the NFC scan activity.
            default:
                ((AsdkNfcScanActivity) this.target).finish();
                break;
        }
    }
}
