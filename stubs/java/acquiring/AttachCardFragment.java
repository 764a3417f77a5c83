// Stand-in for the card-payment SDK's attach-card form (the SDK is not served here): the card, an
// email, and attach.
package acquiring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.registration.CardFormClickListener;
import d2.t_2;
import ru.tinkoff.acquiring.sdk.AttachCardFormActivity;
import ru.tinkoff.acquiring.sdk.views.BankKeyboard;
import ru.tinkoff.acquiring.sdk.views.EditCardView;

/**
 * Builds a column holding a card view, an email field and an attach button, and takes its callback
 * from the host, which must be an AttachCardFormActivity or the cast throws.
 */
public final class AttachCardFragment extends Fragment {
    public final BankKeyboard keyboard = new BankKeyboard();
    public EditText emailInput;
    public EditCardView cardView;
    public t_2 callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        callback = ((AttachCardFormActivity) requireActivity()).b0;
        cardView = new EditCardView(getContext());
        cardView.numberInput.setOnClickListener(new CardFormClickListener(keyboard, 1));
        emailInput = new EditText(getContext());
        Button attach = new Button(getContext());
        attach.setOnClickListener(new CardFormClickListener(this, 2));
        return EditCardView.column(getContext(), cardView, emailInput, attach);
    }
}
