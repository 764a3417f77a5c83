// Stand-in for the card-payment SDK's card form (the SDK is not served here), under its shortened
// name: the card, an email for the receipt, and pay.
package s9;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.regex.Pattern;

import app.registration.MultiClickListener;
import ru.tinkoff.acquiring.sdk.PayFormActivity;
import ru.tinkoff.acquiring.sdk.views.BankKeyboard;
import ru.tinkoff.acquiring.sdk.views.EditCardView;

public final class t_2 extends Fragment {
    public EditText e;
    public EditCardView f;
    public d2.t_2 l;
    public final Pattern n = Patterns.EMAIL_ADDRESS;
    public final BankKeyboard o = new BankKeyboard();
    public boolean p;
    // The failed payment to retry, if any.
    public PaymentInfo u;
    public Button pay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PayFormActivity activity = (PayFormActivity) requireActivity();
        l = activity.acquiring;
        f = new EditCardView(getContext());
        e = new EditText(getContext());
        pay = new Button(getContext());
        pay.setOnClickListener(new MultiClickListener(2, this, activity.getIntent()));
        Button savedCards = new Button(getContext());
        savedCards.setOnClickListener(new MultiClickListener(1, this, activity));
        return EditCardView.column(getContext(), f, e, pay, savedCards);
    }
}
