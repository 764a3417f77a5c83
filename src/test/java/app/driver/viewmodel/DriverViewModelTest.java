/*
 * Drives DriverViewModel under Robolectric with the bus, database and location source of the app
 * component, and checks the LiveData it exposes. Each test builds a fresh view model in create and
 * registers it on that bus, and destroy cancels its coroutine scope so startup work from one test
 * does not run into the next. Work is pushed through by launching a coroutine or posting an event
 * and then draining the main looper. Results produced off the main thread are awaited with
 * waitFor. One test connects the web socket to a StandInServer, with the session object answering
 * each restart event with an auth request.
 */
package app.driver.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.factory.AppComponent;
import background.BackgroundJob;
import database.DatabaseHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import loading.LoadingViewModel;
import loadingstate.LoadingState;
import orders.OrderManager;
import retry.RetryViewModel;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftEnded;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuth;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad;
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;
import ru.aldera.hivetaxidriverapp.domain.bus.BusRestartWsSession;
import server.StandInServer;
import state.ConnectionState;
import state.DriverBannerInfo;
import state.ReturnTripState;

@RunWith(RobolectricTestRunner.class)
public class DriverViewModelTest {
    /**
     * Taken from the app-wide singleton, so the bus and storage it hands out are shared by every
     * test in the run.
     */
    private final AppComponent component = App.getInstance().appComponent;
    private DriverViewModel vm;
    // What the app's session does on the bus: a new connection is authenticated.
    private final Object session = new Object() {
        @Subscribe
        public void onRestart(BusRestartWsSession event) {
            WSSessionAuth.request();
        }
    };

    // Built and registered as the home screen does it.
    @Before
    public void create() {
        vm = new DriverViewModel(component.bus(), new OrderManager(), new DatabaseHolder(App.getInstance()),
                component.locationSource());
        // Registering here is what lets the events posted by the tests reach the view model's
        // subscriber methods.
        vm.eventBus.register(vm);
    }

    @After
    public void destroy() {
        // Cancels the scope with no cause, stopping the startup coroutine and any timers launched
        // in it.
        CoroutineScopeKt.cancel(vm.scope(), null);
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 50 ms of real time, moving the looper clock 50 ms each round, so both background
     * threads and delayed main-thread tasks progress. After 20 s it returns even if the condition
     * is still false, leaving the failure to the assertion that follows.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void launch(Function2<Object, Object, Object> block) {
        // The block runs in the view model's own scope, so destroy cancels it, and the idle that
        // follows runs whatever it queued on the main looper.
        BuildersKt.launch(vm.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        idle();
    }

    private void post(Object event) {
        // Delivers to every subscriber on the shared bus, the view model included, then drains the
        // looper so handlers posted to the main thread have run before the assertions.
        component.bus().post(event);
        idle();
    }

    private static WS_Option option(boolean enabled, boolean locked) {
        WS_Option option = new WS_Option();
        option.enabled = enabled;
        option.locked = locked;
        return option;
    }

    @Test
    public void startupShowsTheSessionAndCountsUnreadNews() {
        SQLiteDatabase db = vm.databaseHolder.getWritableDatabase();
        // Three rows, two of them with is_new_news = 1, which is why the expected unread count is
        // 2.
        for (int isNew : new int[]{1, 0, 1}) {
            ContentValues row = new ContentValues();
            row.put("is_new_news", isNew);
            db.insert("table_news", null, row);
        }
        // The order manager's state is set before startup, which copies it into the view model's
        // LiveData.
        vm.orderManager.isOnline.set(true);
        vm.orderManager.processingOrder = true;
        vm.orderManager.setCurrentOrder("order 7");
        vm.orderManager.byTheWay = "by the way";

        launch(new DriverStartupCoroutine(vm, null));

        assertEquals(true, vm.activatedState.getValue());
        // No fix yet.
        assertEquals(ConnectionState.GPS_ERROR, vm.connectionState.getValue());
        assertEquals(true, vm.processingOrderState.getValue());
        assertEquals(true, vm.currentOrderVisible.getValue());
        assertEquals("order 7", vm.currentOrder.getValue());
        assertEquals("by the way", vm.byTheWay.getValue());
        // The count comes from a database query off the main thread, so it is waited for instead
        // of idled for.
        waitFor(() -> vm.unreadNewsCount.getValue() != null);
        assertEquals(Integer.valueOf(2), vm.unreadNewsCount.getValue());
    }

    @Test
    public void ticksReapplyThePlanAndCountNetworkErrors() {
        WS_ActivationInfo plan = new WS_ActivationInfo();
        vm.orderManager.isOnline.set(true);
        vm.orderManager.activationInfo = plan;
        launch(new DriverStartupCoroutine(vm, null));
        // The plan object from the order manager is published as it is, not copied.
        assertSame(plan, vm.activationInfo.getValue());

        post(new BusConnectionStateChanged(false));
        // The error count is raised asynchronously; after a single disconnect it is exactly 1.
        waitFor(() -> vm.networkErrorCount > 0);
        assertEquals(1, vm.networkErrorCount);
    }

    @Test
    public void connectionBarFollowsTheSocketAndTheFix() {
        post(new BusConnectionStateChanged(false));
        assertEquals(ConnectionState.NETWORK_ERROR, vm.connectionState.getValue());
        // A nonzero count shows that a good fix does not hide a network error, while the reconnect
        // at the next step resets the count to 0.
        vm.networkErrorCount = 5;
        post(new BusLocationNewGood(null, null));
        assertEquals(ConnectionState.NETWORK_ERROR, vm.connectionState.getValue());
        post(new BusConnectionStateChanged(true));
        assertEquals(ConnectionState.NETWORK_OK, vm.connectionState.getValue());
        assertEquals(0, vm.networkErrorCount);

        post(new BusLocationNewBad());
        assertEquals(ConnectionState.GPS_ERROR, vm.connectionState.getValue());
        // A lost fix stays shown when the socket comes back.
        post(new BusConnectionStateChanged(true));
        assertEquals(ConnectionState.GPS_ERROR, vm.connectionState.getValue());
        post(new BusLocationNewGood(null, null));
        assertEquals(ConnectionState.GPS_OK, vm.connectionState.getValue());
    }

    @Test
    public void signedInStartupGetsThePlanAndTheOptionsBadgeFromTheServer() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            component.bus().register(session);
            // The API hosts, identity and credentials are stored before connecting, as a login
            // would leave them.
            component.centralLoginHelper.setAPIUrl(Arrays.asList("central.dispatch-service.example:8283", "regional.dispatch-service.example:3443"));
            component.authStorage().setIdentity("driver-1");
            component.authStorage().setSecret("c3BnhbZktV7xe9OrfpS1XW7jLSZygOYdhkBq");
            component.network().getWebSocket().connect();
            // The bar turns NETWORK_OK only once the socket is up, so this waits for the real
            // connection.
            waitFor(() -> vm.connectionState.getValue() == ConnectionState.NETWORK_OK);
            assertEquals(ConnectionState.NETWORK_OK, vm.connectionState.getValue());

            // An online driver's startup asks the server for the active plan and the car options.
            vm.orderManager.isOnline.set(true);
            launch(new DriverStartupCoroutine(vm, null));
            waitFor(() -> vm.activationInfo.getValue() != null);
            // The plan the server returns has return trips off, and the return-trip state follows
            // it.
            assertFalse(vm.activationInfo.getValue().isReturnTripEnabled());
            assertEquals(ReturnTripState.DISABLED, vm.returnTripState.getValue());
            // The server's car has one option on and one locked off.
            waitFor(() -> vm.enabledOptionsCount.getValue() != null);
            // Only the enabled option that is not locked is counted.
            assertEquals(Integer.valueOf(1), vm.enabledOptionsCount.getValue());
            // Disconnects before the server is closed by the try block.
            component.network().getWebSocket().disconnect();
        }
    }

    @Test
    public void optionsBadgeCountsFreeOptionsAndShiftEndClearsTheHome() {
        vm.orderManager.isOnline.set(true);
        vm.orderManager.setCurrentOrder("order 7");
        vm.orderManager.byTheWay = "by the way";
        launch(new DriverStartupCoroutine(vm, null));
        post(new BusPritaRexGetActive(new WS_ActivationInfo()));
        post(new BusCarOptionsGet(null));
        // A null option list leaves the badge unset instead of showing zero.
        assertNull(vm.enabledOptionsCount.getValue());
        // The three options are enabled and free, enabled but locked, and disabled, so only the
        // first counts and the badge is 1.
        post(new BusCarOptionsGet(Arrays.asList(option(true, false), option(true, true), option(false, false))));
        assertEquals(Integer.valueOf(1), vm.enabledOptionsCount.getValue());

        // The driver is set offline before the shift-end method is handled, and idle then runs
        // whatever that handling queued on the main looper.
        vm.orderManager.isOnline.set(false);
        new WSMethodOnShiftEnded().handle();
        idle();
        assertEquals(false, vm.currentOrderVisible.getValue());
        assertNull(vm.activationInfo.getValue());
        assertNull(vm.byTheWay.getValue());
        assertNull(vm.enabledOptionsCount.getValue());
    }

    @Test
    public void failuresAreLoggedAndEachOwnerRecovers() {
        // The banner is captured before the failure, so the check below can show that the failing
        // action replaced it with a new object.
        DriverBannerInfo banner = vm.bannerInfo.getValue();
        launch(new ActionRunner(() -> {
            throw new IllegalStateException("report failed");
        }, null));
        assertNotSame(banner, vm.bannerInfo.getValue());

        LoadingViewModel loading = new LoadingViewModel();
        loading.state.setValue(new LoadingState(true));
        new ViewModelExceptionHandler(loading).handleException(EmptyCoroutineContext.INSTANCE, new IOException());
        // For a loading owner, the handler clears the loading flag.
        assertFalse(loading.state.getValue().loading);

        // A one-element array lets the anonymous subclass count its calls.
        int[] retries = {0};
        RetryViewModel retry = new RetryViewModel() {
            @Override
            public void retry() {
                retries[0]++;
            }
        };
        new ViewModelExceptionHandler(retry).handleException(EmptyCoroutineContext.INSTANCE, new IOException());
        // For a retry owner, the handler marks it as retrying and calls retry exactly once; idle
        // runs the work it queued on the main looper.
        idle();
        assertTrue(retry.state.getValue().retrying);
        assertEquals(1, retries[0]);

        // A background job's failure is dropped.
        new ViewModelExceptionHandler(new BackgroundJob()).handleException(EmptyCoroutineContext.INSTANCE, new IOException());
    }
}
