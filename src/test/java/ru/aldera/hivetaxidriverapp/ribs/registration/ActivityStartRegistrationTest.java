/*
 * Holds the waiting, clicking and next-activity helpers that the other registration tests import,
 * and checks the hub a driver reaches when not signed in. Each helper runs the Robolectric main
 * looper. next follows the activity the app last started. Each test gets its own StandInServer and
 * a single central address.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;
import server.StandInServer;

/**
 * The way in for a driver who is not signed in: the sign-in gate's screen hands on to the choice
 * between signing in and registering with a fleet, or to another company's servers.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartRegistrationTest {
    private StandInServer server;

    /**
     * Polls the condition for up to 20 seconds. Each round sleeps 20 ms of real time so background
     * work can progress, then runs 20 ms of looper time so posted and delayed tasks land. It
     * returns without throwing when time runs out, so callers rely on the next assert to report
     * the failure.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posts to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static <T extends Activity> T next(Class<T> type) {
        // Robolectric removes the intent it hands back, so each call sees the following started
        // activity. If none was started the result is null and getComponent fails.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras on to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        App.getInstance().appComponent.centralLoginHelper.setAPIUrl(Collections.singletonList("central.dispatch-service.example:8283"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void aDriverNotSignedInRegistersWithAFleetFromTheServer() throws Exception {
        ActivityRegistration gate = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        // Built with nothing stored, the registration screen finishes during setup and starts the
        // hub instead.
        assertTrue(gate.isFinishing());
        ActivityStartRegistration hub = next(ActivityStartRegistration.class);

        click(hub, R.id.start_reg_prepare_reg);
        click(hub, R.id.start_reg_register);
        // The fleet list comes from the server, so the dialog appears only after the request
        // returns.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[]{"Yug Taxi", "Yug Taxi Cargo"}, dialog.getItems());
        dialog.clickOnItem(1);

        // Picking the second item, index 1, stores fleet 2 in App.fleetId, and the wizard started
        // next carries the same fleet in its state.
        assertEquals(2L, App.getInstance().fleetId);
        ActivityRegistration wizard = next(ActivityRegistration.class);
        assertEquals(2L, wizard.getRegistrationState().fleetId);
        assertNotNull(wizard.findViewById(R.id.reg_last_name));
    }

    @Test
    public void anotherCompanysCodeListsItsServersToConnectTo() throws Exception {
        ActivityStartRegistration hub = Robolectric.buildActivity(ActivityStartRegistration.class).setup().get();
        click(hub, R.id.start_reg_change_server);
        ActivityStartHiveTaxiDriverApp codeScreen = next(ActivityStartHiveTaxiDriverApp.class);

        EditText code = codeScreen.findViewById(R.id.start_code);
        // The app's own package name is given as the company code.
        code.setText("me.yugtaxi.driver");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The server list exists only after the lookup for the code returns.
        waitFor(() -> codeScreen.findViewById(R.id.servers_list) != null);
        LinearLayout servers = codeScreen.findViewById(R.id.servers_list);
        assertEquals("central.dispatch-service.example:8283", ((TextView) servers.getChildAt(0)).getText().toString());

        // Connecting starts ActivityStart again and closes the code screen.
        click(codeScreen, R.id.servers_connect);
        assertEquals(ActivityStart.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(codeScreen.isFinishing());
    }
}
