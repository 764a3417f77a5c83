// Stand-in for the card-payment SDK's card check form (the SDK is not served here), under its
// shortened name: the amount held on the card, which the driver reads from the bank.
package s9;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.registration.MultiClickListener;
import ru.tinkoff.acquiring.sdk.views.EditCardView;

public final class b0_2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText amount = new EditText(getContext());
        Button check = new Button(getContext());
        check.setOnClickListener(new MultiClickListener(3, this, amount));
        return EditCardView.column(getContext(), amount, check);
    }
}
