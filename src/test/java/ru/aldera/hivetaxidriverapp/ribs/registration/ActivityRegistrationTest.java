/*
 * Walks ActivityRegistration's wizard against a StandInServer, either from its first step or from
 * a step read back from the "regstate" shared preferences. In those preferences, store writes a
 * Gson-serialised SessionState under the key "state". stored and store set up such a resumed
 * wizard, pick and listed choose entries from whichever ListView is the first child of
 * reg_container, and text reads a TextView. The tests cover the name and car steps, the number
 * mask dialog, the phone and code step with its error, resend and call paths, and server errors on
 * the code step.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.click;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.next;
import static ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistrationTest.waitFor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.registration.RegistrationState;
import app.registration.SessionState;
import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;
import server.StandInServer;

/**
 * The registration wizard for fleet 1 of the stand-in server: the driver, the car from the
 * server's lists with its number in the picked format, the phone and its SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegistrationTest {
    private StandInServer server;
    private SharedPreferences regstate;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // This is the preferences file whose "state" key the last tests check, expecting it to be
        // gone after the wizard signs the driver in.
        regstate = App.getInstance().getSharedPreferences("regstate", Context.MODE_PRIVATE);
        App.getInstance().appComponent.centralLoginHelper.setAPIUrl(Collections.singletonList("central.dispatch-service.example:8283"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A wizard left open at the step, as the "regstate" preferences keep it. */
    private static SessionState stored(int step) {
        SessionState session = new SessionState();
        // Only step and fleetId are set. Each test adds the other fields it needs.
        session.registrationState.step = step;
        session.registrationState.fleetId = 1;
        return session;
    }

    private void store(SessionState session) {
        // commit() writes before returning, and the activity is built right after this call.
        regstate.edit().putString("state", new Gson().toJson(session)).commit();
    }

    private static void pick(ActivityRegistration activity, String name) throws Exception {
        // The car lists load from the server one after another, so it first waits until the name
        // shows in the list now on screen.
        waitFor(() -> listed(activity, name) >= 0);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.reg_container)).getChildAt(0);
        int position = listed(activity, name);
        // performItemClick needs the row's view, which getView builds from the adapter. The
        // position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets the click's handling, which may put the next list in place, run before the
        // following pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static int listed(ActivityRegistration activity, String name) {
        View view = ((ViewGroup) activity.findViewById(R.id.reg_container)).getChildAt(0);
        // When the first child is not a ListView, adapter stays null, the loop never runs and the
        // result is -1.
        ListAdapter adapter = view instanceof ListView ? ((ListView) view).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Items are matched through toString(), so the name must equal the item's text
            // exactly. The first equal item wins.
            if (name.equals(adapter.getItem(i).toString())) return i;
        }
        return -1;
    }

    private static String text(ActivityRegistration activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newDriverGivesNameAndCarFromTheListsUpToThePhone() throws Exception {
        // App.fleetId is set before the wizard is built. ActivityStartRegistrationTest shows a
        // fleet chosen into App.fleetId turning up in the wizard's state.
        App.getInstance().fleetId = 1;
        ActivityRegistration activity = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        ((EditText) activity.findViewById(R.id.reg_last_name)).setText("Smirnova");
        ((EditText) activity.findViewById(R.id.reg_first_name)).setText("Anna");
        // After the name step, the car step's first list is on screen for pick.
        click(activity, R.id.reg_step_one_next);

        // The lists follow one another: the brand's models, colours, body types, then the car.
        pick(activity, "Skoda");
        pick(activity, "Octavia");
        pick(activity, "grey");
        pick(activity, "estate");
        // The picked brand and model must land in their fields on the car step.
        assertEquals("Skoda", text(activity, R.id.reg_step_two_brand));
        assertEquals("Octavia", text(activity, R.id.reg_step_two_model));
        ((EditText) activity.findViewById(R.id.reg_step_two_number)).setText("K456MH93");
        click(activity, R.id.send_step_two);

        // Sending the car step opens the phone step, the only step with this field.
        assertNotNull(activity.findViewById(R.id.login_phone_code));
        // Back returns to the car step with what was given.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("Skoda", text(activity, R.id.reg_step_two_brand));
        // Joined with single spaces, the state must read brand, model, colour, body type and
        // number in that order. This proves each pick and the typed number went into its own
        // field.
        RegistrationState state = activity.getRegistrationState();
        assertEquals("Anna", state.firstName);
        assertEquals("Skoda Octavia grey estate K456MH93",
                state.carBrand + " " + state.carModel + " " + state.carColor + " " + state.carBodyType + " " + state.carNumber);
    }

    @Test
    public void theNumberTakesTheFormatPickedInTheMaskDialog() throws Exception {
        // Step 6 opens the wizard at the car number step, where the mask button is.
        store(stored(6));
        ActivityRegistration activity = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        click(activity, R.id.reg_mask_change);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup masks = dialog.findViewById(R.id.mask_cont);
        // Three number formats are offered, and the first one is picked.
        assertEquals(3, masks.getChildCount());
        masks.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        // The dialog closes by itself once a format is picked.
        assertFalse(dialog.isShowing());
        assertEquals("A 123 BC 123", text(activity, R.id.reg_mask_text));
        EditText number = activity.findViewById(R.id.reg_step_two_number);
        number.setText("a123bc123x");
        // Worked example: "a123bc123x" comes out as "A123BC123". The letters are upper-cased, and
        // the tenth character, one past the mask's nine letters and digits, is dropped.
        assertEquals("A123BC123", number.getText().toString());
    }

    @Test
    public void aStoredRegistrationResumesFromTheStartScreenAndTheSmsCodeSignsIn() throws Exception {
        // A wizard stored at step 7 with some answers already given. It must resume through the
        // start screen, not by building the wizard directly.
        SessionState session = stored(7);
        session.registrationState.firstName = "Anna";
        session.registrationState.carBrand = "Kia";
        session.registrationState.carNumber = "A123BC123";
        store(session);
        Robolectric.buildActivity(ActivityStart.class).setup();
        // ActivityStart finds the stored state and starts the wizard. next checks that and builds
        // it from the same intent.
        ActivityRegistration activity = next(ActivityRegistration.class);
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.login_countries_list)).getChildCount() == 3);

        ((EditText) activity.findViewById(R.id.login_phone_code)).setText("9185550000");
        click(activity, R.id.send_step_tree_sms);
        waitFor(() -> activity.findViewById(R.id.edit_step_tree_code) != null);
        // The ten digits typed come back with +7 in front, so the number the code was sent to
        // includes the country code.
        assertEquals("The code has been sent to +79185550000", text(activity, R.id.reg_step_tree_phone_info));

        EditText code = activity.findViewById(R.id.edit_step_tree_code);
        // A two-digit code is refused without a request: the error dialog is checked with no
        // waiting.
        code.setText("12");
        code.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(activity.getString(R.string.error_code), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        code.setText("1234");
        click(activity, R.id.send_step_tree_code);
        // The earlier error_code dialog stays the latest until the server's answer arrives, so the
        // wait also checks the message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "wrong code".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals("wrong code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // No SMS: the code is sent again.
        click(activity, R.id.reg_error_sms);
        // The left button of the error block asks for the code again.
        click(activity, R.id.reg_block_error_left);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.rerequest), ShadowToast.getTextOfLatestToast());
        // Or by a call.
        click(activity, R.id.reg_block_error_right);
        // The latest toast is still the resend one, so waiting for any toast would pass at once.
        // The wait is for this text instead.
        waitFor(() -> activity.getString(R.string.requested_call_info).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.requested_call_info), ShadowToast.getTextOfLatestToast());

        // The code the server accepted for driver-1 in ActivityLoginTest.
        code.setText("4711");
        click(activity, R.id.send_step_tree_code);
        waitFor(activity::isFinishing);
        // The newly registered driver is signed in under the identity the server returned.
        assertEquals("driver-103", App.getInstance().appComponent.authStorage().getIdentity());
        assertNotNull(App.getInstance().appComponent.authStorage().getSecret());
        // Once registration is done the stored wizard is removed, so the start screen no longer
        // resumes it.
        assertFalse(regstate.contains("state"));
        assertEquals(ActivityStart.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertServerError(ActivityRegistration activity) throws Exception {
        // In the wizard, server errors come as an alert dialog, not as the toast the login screen
        // shows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(activity.getString(R.string.central_server_access_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing makes isShowing false, so the next call's waitFor cannot pass on this same
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void aServerAnsweringTheCodeStepWithAnHttpErrorShowsAnError() throws Exception {
        // No dispatch API under this address: the server answers 404.
        App.getInstance().appComponent.centralLoginHelper.setAPIUrl(Collections.singletonList("central.dispatch-service.example:8283/elsewhere/"));
        // Step 4 opens the wizard right at the code field.
        store(stored(4));
        ActivityRegistration activity = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_step_tree_code)).setText("4711");
        click(activity, R.id.send_step_tree_code);
        assertServerError(activity);
        // Opens the no-SMS block, whose left button resends the code and whose right button
        // requests a call.
        click(activity, R.id.reg_error_sms);
        click(activity, R.id.reg_block_error_left);
        assertServerError(activity);
        click(activity, R.id.reg_block_error_right);
        assertServerError(activity);
        // After all three errors the wizard is still on the code step.
        assertNotNull(activity.findViewById(R.id.edit_step_tree_code));
    }
}
