/*
 * Drives ActivityLogin under Robolectric against a StandInServer that is started for each test and
 * closed after it. Setup points the app component's CentralLoginHelper at one address, builds the
 * screen, waits for its country list and types the phone. Each test then changes the helper's
 * address list where needed and does one of two things: it submits the code through signIn, which
 * waits for the screen to finish, or it requests a call through requestCallFails. Results are read
 * back from AuthStorage, the helper, toasts and the next activity the app started.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.click;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthStorage;
import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;
import server.StandInServer;

/**
 * A known driver signs in by phone against the stand-in server: driver-1's phone with the code
 * the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {
    private StandInServer server;
    private ActivityLogin activity;
    private CentralLoginHelper helper;

    @Before
    public void openLogin() throws Exception {
        server = StandInServer.start();
        helper = App.getInstance().appComponent.centralLoginHelper;
        // The helper lives in the app component, so the address list set here is the one the
        // activity built next uses. Tests that change it later do so before the request they
        // expect to go there.
        helper.setAPIUrl(Collections.singletonList("central.dispatch-service.example:8283"));
        activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // waitFor gives up silently after 20 seconds. If the list never reaches three rows,
        // nothing fails here and the test fails at a later step.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.login_countries_list)).getChildCount() == 3);
        ((EditText) activity.findViewById(R.id.login_phone)).setText("9181112233");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void signIn() throws Exception {
        EditText code = activity.findViewById(R.id.login_code);
        code.setText("4711");
        code.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A finishing screen is how a successful sign-in shows. The code can be submitted without
        // the SMS step first, as the second test does.
        waitFor(activity::isFinishing);
    }

    @Test
    public void knownDriverSignsInWithTheCodeSentBySms() throws Exception {
        click(activity, R.id.login_send_sms);
        TextView info = activity.findViewById(R.id.login_info);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.requested_call_info), info.getText().toString());

        signIn();
        AuthStorage auth = App.getInstance().appComponent.authStorage();
        assertEquals("driver-1", auth.getIdentity());
        assertEquals("c3BnhbZktV7xe9OrfpS1XW7jLSZygOYdhkBq", auth.getSecret());
        assertEquals("Yug Taxi", auth.getOther());
        assertTrue(auth.getPinPending());
        assertEquals(ActivityStart.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerThatCannotBeReachedGivesWayToTheNext() throws Exception {
        helper.setAPIUrl(Arrays.asList("unknown.dispatch-service.example:3443", "central.dispatch-service.example:8283"));
        signIn();
        assertEquals("https://central.dispatch-service.example:8283", helper.getLocalServerUrl());
        assertEquals("driver-1", App.getInstance().appComponent.authStorage().getIdentity());
    }

    private void requestCallFails() throws Exception {
        // Without the reset, the second call in the same test could pass its waitFor on the toast
        // left by the first.
        ShadowToast.reset();
        click(activity, R.id.login_request_call);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.central_server_access_error), ShadowToast.getTextOfLatestToast());
        // After a failure the progress must be hidden again, not only the toast shown.
        assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
    }

    @Test
    public void aCallRequestThatFailsShowsAnErrorAndEndsTheProgress() throws Exception {
        // No dispatch API under this address: the server answers 404.
        helper.setAPIUrl(Collections.singletonList("central.dispatch-service.example:8283/elsewhere/"));
        requestCallFails();
        // The second kind of failure: a host that cannot be reached must end the same way as the
        // HTTP error.
        helper.setAPIUrl(Collections.singletonList("unknown.dispatch-service.example:3443"));
        requestCallFails();
    }

    @Test
    public void aCountryListThatCannotBeLoadedEndsTheLogin() throws Exception {
        helper.setAPIUrl(Collections.singletonList("unknown.dispatch-service.example:3443"));
        // A second login screen is built after the address change, because the one from setup
        // already loaded its countries from the working address.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        waitFor(login::isFinishing);
        assertEquals(activity.getString(R.string.load_countries_error_message), ShadowToast.getTextOfLatestToast());
    }
}
