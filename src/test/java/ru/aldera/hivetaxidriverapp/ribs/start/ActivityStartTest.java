/*
 * Checks what ActivityStart does on launch. It fetches the organization's server list from the
 * central servers and moves on to the second when the first fails. It keeps the stored list for an
 * organization neither server knows, reports a failed call, resumes a stored registration, and
 * keeps or drops its router. Success is read from the static App.recreated flag, which stopServer
 * sets back to false after each test, and from the component's CentralLoginHelper. Tests start
 * StandInServer themselves, on its default ports or on one port. One test starts none, so its
 * calls fail.
 */
package ru.aldera.hivetaxidriverapp.ribs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.contracts.Router;
import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {
    private StandInServer server;

    @After
    public void stopServer() {
        // server stays null in tests that start none.
        if (server != null) server.close();
        // App.recreated is static and outlives the test. Without the reset, the next test's
        // waitFor would pass at once.
        App.recreated = false;
    }

    /**
     * Unlike the helper in ActivityStartRegistrationTest, this one uses idle(), which runs only
     * tasks due now and does not move the looper clock forward. It also returns silently after 20
     * seconds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startScreenGetsTheServerListFromTheCentralServer() throws Exception {
        server = StandInServer.start();
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();

        View container = activity.findViewById(R.id.start_activity_container);
        assertEquals(0xFFF5F5F5, ((ColorDrawable) container.getBackground()).getColor());
        CentralLoginHelper helper = App.getInstance().component.centralLoginHelper;
        assertEquals(activity.getPackageName(), helper.getOrganizationPackage());
        // The default passed is true, so this passes only if false was written.
        assertFalse(App.getInstance().component.preferences.getBoolean("isHaveOtherOrganizations", true));

        waitFor(() -> App.recreated);
        assertTrue(App.recreated);
        assertEquals(Collections.singletonList("central.dispatch-service.example:8283"), helper.getAPIUrl());
        assertEquals("https://central.dispatch-service.example:8283", App.getInstance().component.getCurrentServer());
    }

    @Test
    public void aFailedFirstCentralServerMovesOnToTheSecond() throws Exception {
        // Only the server on PORTS[1] runs, so the list comes from the second central server, and
        // its address becomes current.
        server = StandInServer.start(StandInServer.PORTS[1]);
        Robolectric.buildActivity(ActivityStart.class).setup();
        waitFor(() -> App.recreated);
        assertEquals("https://regional.dispatch-service.example:3443", App.getInstance().component.getCurrentServer());
    }

    @Test
    public void organizationUnknownToBothCentralServersFallsBackToTheStoredList() throws Exception {
        server = StandInServer.start();
        CentralLoginHelper helper = App.getInstance().component.centralLoginHelper;
        // The stored list and organization are set before launch. Neither central server knows
        // "other.package", so after the lookup both are left as they were.
        helper.setAPIUrl(Collections.singletonList("stored.example:443"));
        helper.setOrganizationPackage("other.package");
        Robolectric.buildActivity(ActivityStart.class).setup();
        waitFor(() -> App.recreated);
        assertTrue(App.recreated);
        assertEquals("other.package", helper.getOrganizationPackage());
        assertEquals(Collections.singletonList("stored.example:443"), helper.getAPIUrl());
    }

    @Test
    public void failedServerListCallShowsTheError() throws Exception {
        // No server runs in this test, so the list call fails.
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.central_server_access_error), ShadowToast.getTextOfLatestToast());
        assertFalse(App.recreated);
        // A failed list call leaves no current server set.
        assertNull(App.getInstance().component.getCurrentServer());
    }

    @Test
    public void storedRegistrationStateResumesRegistration() {
        // A value under "state" sends ActivityStart to the wizard during setup, so neither a
        // server nor waiting is needed.
        App.getInstance().getSharedPreferences("regstate", Context.MODE_PRIVATE).edit().putString("state", "2").commit();
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRegistration.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDestroysTheStartRouterUnlessRecreated() {
        // An anonymous Router tagged "StartRouter" is put on the navigation stack directly.
        // findRouter finds it by that tag.
        Router router = new Router() { };
        router.tag = "StartRouter";
        Navigation.updateStack.add(router);
        ActivityController<ActivityStart> controller = Robolectric.buildActivity(ActivityStart.class).setup();
        // A configuration change recreates the activity and the router must survive it. A real
        // destroy then removes it.
        controller.configurationChange();
        assertEquals(router, Navigation.findRouter("StartRouter"));
        controller.destroy();
        assertNull(Navigation.findRouter("StartRouter"));
    }
}
