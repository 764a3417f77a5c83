package ru.aldera.hivetaxidriverapp.ribs.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.click;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;
import server.StandInServer;

/**
 * After driver-1's login by phone the main screen asks him to confirm it at his car: callsign 1001,
 * then PIN 2468, over the session it has started.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityInitPinTest {
    private StandInServer server;
    private ActivityInitPin activity;
    private boolean ready;

    @Subscribe
    public void onConnectionStateChanged(BusConnectionStateChanged event) {
        ready = event.isConnecting;
    }

    @Before
    public void openAfterLogin() throws Exception {
        server = StandInServer.start();
        // As a login by phone leaves it.
        App.getInstance().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("identity", "driver-1").putString("secret", "c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx")
                .putBoolean("pinPending", true).commit();
        App.getInstance().appComponent.bus().register(this);
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The connection bar pulses for as long as the main screen shows; frames are not drawn.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        Intent next;
        do {
            next = shadowOf(App.getInstance()).getNextStartedActivity();
        } while (!ActivityInitPin.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        activity = Robolectric.buildActivity(ActivityInitPin.class, next).setup().get();
        waitFor(() -> ready && ((TextView) activity.findViewById(R.id.fvc_regnum_value)).length() > 0);
    }

    @After
    public void close() {
        App.getInstance().stopSession();
        server.close();
        Navigation.updateStack.clear();
        App.recreated = false;
    }

    private void enterPin(String pin) {
        EditText field = activity.findViewById(R.id.pin_value);
        field.setText(pin);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void enterCallsign(String callsign) throws Exception {
        ((EditText) activity.findViewById(R.id.callsign_value)).setText(callsign);
        click(activity, R.id.send_fv_pin);
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theCarIsShownAndCallsignAndPinConfirmTheDriver() throws Exception {
        assertEquals("Kia Rio", ((TextView) activity.findViewById(R.id.fvc_brand_name_and_model_name)).getText().toString());
        assertEquals("white", ((TextView) activity.findViewById(R.id.fvc_color_name)).getText().toString());
        assertEquals("A123BC 123", ((TextView) activity.findViewById(R.id.fvc_regnum_value)).getText().toString());

        enterCallsign("1001");
        waitFor(() -> activity.findViewById(R.id.pin_value) != null);
        assertEquals(101L, activity.driverId);
        enterPin("2468");
        waitFor(activity::isFinishing);
        assertFalse(App.getInstance().appComponent.authStorage().getPinPending());
    }

    @Test
    public void anEmptyCallsignAndAWrongPinAreRefused() throws Exception {
        enterCallsign("");
        assertEquals(activity.getString(R.string.error_empty_pin), dialogMessage());

        enterCallsign("1001");
        waitFor(() -> activity.findViewById(R.id.pin_value) != null);
        enterPin("1111");
        waitFor(() -> activity.getString(R.string.error_pin_value).equals(dialogMessage()));
        assertEquals(activity.getString(R.string.error_pin_value), dialogMessage());
        assertEquals("", ((EditText) activity.findViewById(R.id.pin_value)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
