/*
 * Drives a fresh install through phone login and then the PIN confirmation at the car, against a
 * server started for each test. Setup registers the test on the app bus so connection events set
 * ready, and it pauses frame callbacks. It launches the app, follows the queued activities through
 * registration and login, then relaunches the main screen and waits for ActivityInitPin to be
 * connected and showing the car. Tests enter a callsign and then a PIN. Teardown resets the
 * session, the server and static navigation state, so the next test starts clean.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.click;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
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

import homepresenter.DriverViewModelImpl;
import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.ribs.home.HomeRouter;
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;
import server.StandInServer;

/**
 * A fresh install: the main screen sends driver-2 to sign in, he logs in by phone, and the main
 * screen then asks him to confirm it at his car (callsign 1002, PIN 1357) over the session it has
 * started.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityInitPinTest {
    private StandInServer server;
    private ActivityInitPin activity;
    private MainActivity main;
    /**
     * Holds the last isConnecting value seen on the bus, so it can fall back to false on a later
     * event.
     */
    private boolean ready;

    @Subscribe
    public void onConnectionStateChanged(BusConnectionStateChanged event) {
        ready = event.isConnecting;
    }

    /**
     * ActivityStart only forwards. The main screen is built from the exact intent it queued, so it
     * receives whatever extras that intent carries.
     */
    private MainActivity startApp() throws Exception {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Drains the app's queue of started activities, dropping intents for other classes or with no
     * component. A matching intent must already be queued, since the loop does not stop when the
     * queue runs dry.
     */
    private static <T extends Activity> T started(Class<T> type) {
        Intent next;
        do {
            next = shadowOf(App.getInstance()).getNextStartedActivity();
        } while (!type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        // Setup runs the full create-start-resume lifecycle before the activity is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Before
    public void signInByPhone() throws Exception {
        server = StandInServer.start();
        App.getInstance().appComponent.bus().register(this);
        // The connection bar pulses for as long as the main screen shows; frames are not drawn.
        ShadowChoreographer.setPaused(true);
        // With no session yet, the main screen finishes at once and hands off to registration.
        assertTrue(startApp().isFinishing());
        started(ActivityRegistration.class);
        ActivityStartRegistration hub = started(ActivityStartRegistration.class);
        click(hub, R.id.start_reg_login);
        ActivityLogin login = started(ActivityLogin.class);
        // The country list is filled from the server. Waiting for its three rows keeps the phone
        // from being entered before the form is ready.
        waitFor(() -> ((ViewGroup) login.findViewById(R.id.login_countries_list)).getChildCount() == 3);
        ((EditText) login.findViewById(R.id.login_phone)).setText("9184445566");
        EditText code = login.findViewById(R.id.login_code);
        code.setText("4711");
        // The send action on the code field submits the login. Finishing the login screen marks
        // success.
        code.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(login::isFinishing);

        // On the second launch a session exists, so the main screen stays and queues
        // ActivityInitPin.
        main = startApp();
        activity = started(ActivityInitPin.class);
        // Both conditions are needed. The connection flag and the car's registration number arrive
        // separately.
        waitFor(() -> ready && ((TextView) activity.findViewById(R.id.fvc_regnum_value)).length() > 0);
    }

    @After
    public void close() {
        // Each step undoes state that outlives a test. The static navigation stack and the
        // recreated flag would otherwise leak into the next run.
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
    public void theCarIsShownAndCallsignAndPinSignTheDriverInToHisHomeScreen() throws Exception {
        assertEquals("Skoda Octavia", ((TextView) activity.findViewById(R.id.fvc_brand_name_and_model_name)).getText().toString());
        assertEquals("K456MH 93", ((TextView) activity.findViewById(R.id.fvc_regnum_value)).getText().toString());

        enterCallsign("1002");
        // The PIN field exists only after the callsign is accepted, so a non-null lookup signals
        // that step finished.
        waitFor(() -> activity.findViewById(R.id.pin_value) != null);
        // Callsign 1002 resolves to driver id 102.
        assertEquals(102L, activity.driverId);
        enterPin("1357");
        waitFor(activity::isFinishing);
        assertFalse(App.getInstance().appComponent.authStorage().getPinPending());
        // The home screen is filled from the signed-in session: balance, plan and options.
        TextView money = main.findViewById(R.id.tv_home_money);
        TextView plan = main.findViewById(R.id.tv_home_tariff);
        waitFor(() -> money.length() > 0 && "Way home".contentEquals(plan.getText()));
        assertEquals("300 ₽", money.getText().toString());
        assertEquals("Way home", plan.getText().toString());
        // The home interactor counts one enabled option for this driver.
        assertEquals(Integer.valueOf(1), ((DriverViewModelImpl) ((HomeRouter) Navigation.findRouter("HomeRouter")).getInteractor()).enabledOptionsCount.getValue());
    }

    @Test
    public void anEmptyCallsignAndAWrongPinAreRefused() throws Exception {
        // An empty callsign is refused with a dialog right away, with no server round trip to wait
        // for.
        enterCallsign("");
        assertEquals(activity.getString(R.string.error_empty_pin), dialogMessage());

        enterCallsign("1002");
        waitFor(() -> activity.findViewById(R.id.pin_value) != null);
        enterPin("1111");
        waitFor(() -> activity.getString(R.string.error_pin_value).equals(dialogMessage()));
        assertEquals(activity.getString(R.string.error_pin_value), dialogMessage());
        // A refused PIN clears the field, and the activity stays open for another try.
        assertEquals("", ((EditText) activity.findViewById(R.id.pin_value)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
