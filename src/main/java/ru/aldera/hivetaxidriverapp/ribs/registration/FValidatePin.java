/*
 * PIN entry screen shown in ActivityInitPin's ap_cont_pin container. After its view is created it
 * registers with the bus and reacts to three events. For a BusFValidatePin event, it finishes the
 * host on success, or shows an error, resets the session and clears the field. For a forced
 * update, it opens the update screen and finishes. For a BusRestartWsSession event, if visible, it
 * posts a DeferredAction five seconds later. The back button and isEventBusEnabled both replace
 * the container with a new FValidateCallsign.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.registration.BaseEventBusFragment;
import app.registration.DeferredAction;
import app.auth.AuthStorage;
import app.util.UiHelper;
import q9.ViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.squareup.otto.Subscribe;

import java.util.Timer;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.domain.bus.BusFValidatePin;
import ru.aldera.hivetaxidriverapp.domain.bus.BusForceUpdateApp;
import ru.aldera.hivetaxidriverapp.domain.bus.BusRestartWsSession;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

public final class FValidatePin extends BaseEventBusFragment {

    @BindView(R.id.pin_value)
    EditText pinValue;

    /**
     * Both helpers come from the application component when the fragment is constructed.
     */
    public final HiveBus hiveBus = App.instance.appComponent.bus();
    public final AuthStorage authStorage = App.instance.appComponent.authStorage();
    public Timer pinTimer = null;
    // Kept for the fragment's life: a weak handler drops what it posted once it is collected.
    private final WeakHandler handler = new WeakHandler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_validate_pin, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens after binding because onBusFValidatePin writes to pinValue.
        hiveBus.register(this);
        pinValue.setOnEditorActionListener(new PinEditorActionListener(this, 1));
        pinValue.requestFocus();
    }

    @Override
    public void onDestroyView() {
        ViewHelper.hideKeyboard(pinValue);
        super.onDestroyView();
    }

    /**
     * Each call replaces ap_cont_pin with a new FValidateCallsign and then returns true.
     * commitAllowingStateLoss lets the commit go through even after the host's state has been
     * saved.
     */
    @Override
    public final boolean isEventBusEnabled() {
        // Возврат к вводу позывного
        FValidateCallsign fVC = new FValidateCallsign();
        ((ActivityInitPin) getActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ap_cont_pin, fVC)
                .commitAllowingStateLoss();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer, if one was set, stops its scheduled tasks together with the
        // fragment.
        if (pinTimer !=null) {
            pinTimer.cancel();
            pinTimer = null;
        }
    }

    @Subscribe
    public void onBusRestartWsSession(BusRestartWsSession event) {
        // Events that arrive while the fragment is hidden schedule nothing.
        if (!isVisible()) return; // Фрагмент спрятан
        // The delay is 5000 ms, so DeferredAction(0) runs five seconds later.
        handler.postDelayed(new DeferredAction(0), 5000);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBusNewVersionAvailable(BusForceUpdateApp event) {
        // Opens the update screen and then finishes the host, so the PIN screen does not stay open
        // behind it.
        UiHelper.openAppUpdate(requireContext(), null);
        ((ActivityInitPin) getActivity()).finish();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBusFValidatePin(BusFValidatePin event) {
        ((ActivityInitPin)getActivity()).progressFrame.setVisibility(View.GONE);

        // On success the host is finished, and the early return skips the session reset and the
        // clearing of the field.
        if (event.error == null) {
            ((ActivityInitPin)getActivity()).finish();
            return;
        } else {
            // Code -10010 shows the fixed error_pin_value text. Other errors show the server
            // message. An error with neither shows no dialog, but the code below still runs.
            if (event.error.code == -10010) ((ActivityInitPin) getActivity()).showErrorDialog(
                    getString(R.string.title_value_error), getString(R.string.error_pin_value));
            else if (event.error.message != null) ((ActivityInitPin) getActivity()).showErrorDialog(
                    getString(R.string.title_value_error), event.error.message);
        }
        // After any error the session is reset and the PIN field is emptied for a new entry.
        App.instance.resetSession();
        pinValue.setText("");
    }

    @OnClick(R.id.validate_pin_bask)
    public void onPinBask() {
        // Same replacement as isEventBusEnabled, but with no return value.
        FValidateCallsign fVC = new FValidateCallsign();
        ((ActivityInitPin) getActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ap_cont_pin, fVC)
                .commitAllowingStateLoss();
    }

}
