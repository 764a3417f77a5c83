/*
 * Brings the app up as a launch does, from ActivityStart through MainActivity to driver-1's home
 * screen, and checks that screen against the StandInServer. It covers its values, the buttons and
 * drawer items, the return trip, the shift switch, the orders screen's polling, notification taps
 * and exit. State is read from the DriverViewModelImpl behind the home router on
 * Navigation.updateStack. Screens are told apart by the class name of the router on top. Offline
 * and return-trip cases are reached by setting view-model values directly, and server events by
 * the admin push endpoint.
 */
package ru.aldera.hivetaxidriverapp.ribs.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.viewpager2.widget.ViewPager2
import com.squareup.otto.Subscribe
import homepresenter.DriverViewModelImpl
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import server.StandInServer
import state.ConnectionState
import state.ReturnTripState
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The home screen as the app reaches it: the start screen gets the server list and opens the main
 * screen for driver-1 of the stand-in server, whose session signs in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var server: StandInServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * Found by type rather than position, so it works while other routers are on top. It fails
     * once the home router has left the stack.
     */
    private val viewModel get() = (Navigation.updateStack.first { it is HomeRouter } as HomeRouter).interactor as DriverViewModelImpl
    private val top get() = Navigation.updateStack.last().javaClass.simpleName

    /**
     * Lets real time pass while still running the main looper, since it goes through waitUntil,
     * whose 20 s cap also bounds it.
     */
    private fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() >= end }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        // Each round sleeps 20 ms of real time, then runs 20 ms of main-looper tasks, so both
        // replies and posted delays move on. After 20 s it gives up silently.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun click(id: Int) {
        // Idling before the click settles pending work. Idling after it puts the opened screen in
        // place before the stack is read.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Idling lets the back navigation finish before top is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // An event the dispatch pushes to the session.
    private fun admin(body: String) {
        // Sends the JSON body to the push endpoint and fails the test unless it answers 200.
        val connection = URL("https://central.dispatch-service.example:8283/admin/push").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Before
    fun openHome() {
        server = StandInServer.start()
        // Identity and secret go into the auth preferences before ActivityStart runs, so the app
        // starts signed in.
        App.instance.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("identity", "driver-1").putString("secret", "c3BnhbZktV7xe9OrfpS1XW7jLSZygOYdhkBq").commit()
        val start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        // ActivityStart is expected to start MainActivity. Its intent is then used to build
        // MainActivity.
        waitUntil { shadowOf(start).peekNextStartedActivity() != null }
        // The connection bar pulses for as long as the screen shows; frames are not drawn.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        activity = controller.get()
        // A non-null enabledOptionsCount is taken as the sign that the home screen's data has
        // arrived.
        waitUntil { viewModel.enabledOptionsCount.value != null }
    }

    @After
    fun close() {
        App.instance.stopSession()
        // The avatar's camera starts CameraX once for the process; it is shut down with the test.
        ProcessCameraProvider.getInstance(App.instance).get().shutdownAsync().get()
        server.close()
        // The navigation stack and App.recreated outlive the activity, so they are reset for the
        // next test.
        Navigation.updateStack.clear()
        App.recreated = false
    }

    @Test
    fun signedInDriverGetsTheHomeScreenFromTheServer() {
        // Exactly two routers are expected, with home on top of main.
        assertEquals(listOf("MainRouter", "HomeRouter"), Navigation.updateStack.map { it.javaClass.simpleName })
        // Signed in, but no location fix yet: the connection bar tells of the GPS.
        assertEquals(ConnectionState.GPS_ERROR, viewModel.connectionState.value)
        // Driver-1 has one free option on, 1500 on his account and the basic plan.
        assertEquals(1, viewModel.enabledOptionsCount.value)
        waitUntil { viewModel.driverPlan.value.name != null && viewModel.driverBalance.value != null }
        // The balance of 1500 is shown with the rouble sign after a space.
        assertEquals("1500 ₽", activity.findViewById<TextView>(R.id.tv_home_money).text.toString())
        assertEquals("Basic", activity.findViewById<TextView>(R.id.tv_home_tariff).text.toString())
        // The fleet's two news items arrive unread after signing in.
        waitUntil { viewModel.unreadNewsCount.value == 2 }
        assertEquals(2, viewModel.unreadNewsCount.value)
        assertEquals("Version ${viewModel.buildInfo.version()}", activity.findViewById<TextView>(R.id.tv_home_drawer_version).text)
        // The certificate item is hidden for this driver.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_home_drawer_certificate).visibility)
    }

    @Test
    fun buttonsOpenTheirScreensOnlineAndOnlyAnErrorOffline() {
        // With NETWORK_ERROR set directly, the money button must only show the network toast and
        // stay home.
        viewModel.connectionState.value = ConnectionState.NETWORK_ERROR
        click(R.id.cv_home_button_money)
        assertEquals(activity.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("HomeRouter", top)

        viewModel.connectionState.value = ConnectionState.NETWORK_OK
        val screens = mapOf(
            R.id.cv_home_button_orders to "OrdersRouter",
            R.id.cv_home_button_money to "MoneyRouter",
            R.id.cv_home_button_option to "OptionsRouter",
            R.id.cv_home_button_stand to "StandsRouter",
            R.id.cv_home_button_tariff to "PritaRexRouter",
            R.id.cv_home_button_free_ride to "FreeRideRouter",
            R.id.tv_home_drawer_about to "AboutRouter",
            R.id.tv_home_drawer_settings to "SettingsRouter",
            R.id.tv_home_drawer_notifications to "NewsRouter",
            R.id.tv_home_drawer_help to "SupportRouter",
            R.id.tv_home_drawer_prinono to "PrinonoTicketsRouter",
            R.id.tv_home_drawer_debug to "DebugRouter",
            R.id.iv_home_drawer_avatar_container to "CameraPhotoRouter",
        )
        // Each entry opens from home and must put its own router on top. Back must then return
        // home before the next click, so one screen left open would fail every later entry.
        for ((button, screen) in screens) {
            click(button)
            assertEquals(screen, top)
            // Back closes the screen and never leaves the home screen.
            back()
            assertEquals("HomeRouter", top)
        }
    }

    @Test
    fun returnTripFollowsItsStateAndLeavesNothingBehind() {
        // Driver-1's plan offers no return trip: the button opens nothing.
        waitUntil { viewModel.returnTripState.value != null }
        assertEquals(ReturnTripState.DISABLED, viewModel.returnTripState.value)
        click(R.id.cv_home_button_return_trip)
        assertEquals("HomeRouter", top)

        // Enabled, the button opens choose-address above return-trip, and a single back returns
        // home.
        viewModel.returnTripState.value = ReturnTripState.ENABLED
        click(R.id.cv_home_button_return_trip)
        assertEquals(listOf("ChooseAddressRouter", "ReturnTripRouter"), Navigation.updateStack.takeLast(2).map { it.javaClass.simpleName })
        back()
        assertEquals("HomeRouter", top)

        // Active, it asks to reset the trip instead. The negative button closes the dialog and
        // keeps the trip.
        viewModel.returnTripState.value = ReturnTripState.ACTIVE
        click(R.id.cv_home_button_return_trip)
        assertTrue(Navigation.hasRouter("DialogResetReturnTrip"))
        click(R.id.btn_default_dialog_negative)
        assertEquals("HomeRouter", top)

        // Offline, the button only shows the network toast, whatever the trip state.
        viewModel.connectionState.value = ConnectionState.NETWORK_ERROR
        click(R.id.cv_home_button_return_trip)
        assertEquals(activity.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("HomeRouter", top)
    }

    @Test
    fun theShiftSwitchStartsAndStopsTheDriverService() {
        val app = shadowOf(App.instance)
        click(R.id.fl_home_shift_switch)
        assertTrue(viewModel.orderManager.isOnline.get())
        assertEquals(DriverService::class.java.name, app.nextStartedService.component!!.className)

        // Drains the stop requests recorded so far, so the next read sees only the one caused by
        // the second tap.
        generateSequence { app.nextStoppedService }.count()
        click(R.id.fl_home_shift_switch)
        assertEquals(DriverService::class.java.name, app.nextStoppedService.component!!.className)
    }

    @Test
    fun aClosedOrdersScreenPollsTheStandsNoMore() {
        var replies = 0
        val listener = object {
            @Subscribe fun on(event: BusGotStandsList) { replies++ }
        }
        App.instance.appComponent.bus().register(listener)
        click(R.id.cv_home_button_orders)
        // The screen shows the page its orders call for again after each refresh; the stands' page
        // is chosen until it stays.
        val pager = activity.findViewById<ViewPager2>(R.id.vp_view_orders)
        waitUntil {
            // The pager is moved back to the stands page whenever a refresh has taken it
            // elsewhere. Three stands replies show the poll is running.
            if (pager.currentItem != 1) click(R.id.fl_view_orders_tab_2)
            replies >= 3
        }
        assertTrue(replies >= 3)

        back()
        assertEquals("HomeRouter", top)
        // A request sent before back may still be answered, later under load: the replies are
        // waited out until none comes for 1.5 s, where the poll would send one each 300 ms.
        var seen = -1
        // seen starts at -1, so the first round never matches. Each round records the count and
        // then waits, so the loop ends only after a wait that brought no new reply, or at the 20 s
        // cap.
        waitUntil { (replies == seen).also { seen = replies; waitFor(1500) } }
        App.instance.appComponent.bus().unregister(listener)
        assertEquals(seen, replies)
    }

    @Test
    fun notificationTapsOpenTheNewOrderAndTheClientsChat() {
        // Driver-1's order mode is 1: the new orders of his view are notified, and a tap opens one.
        val notifications = shadowOf(App.instance.getSystemService(NotificationManager::class.java))
        // The new-order notification is looked up by the order number 7001.
        waitUntil { notifications.getNotification(7001) != null }
        // Replaying the notification's saved intent through newIntent opens the offer as a tap
        // would.
        controller.newIntent(shadowOf(notifications.getNotification(7001).contentIntent).savedIntent)
        assertEquals("OfferRouter", top)
        back()
        // The clients of 7001 and then 7002 open their chats: each notification opens its own.
        for (order in 7001..7002) admin("""{"method":"Chat.join","params":{"orderId":$order,"chatUrl":"/chat/$order"}}""")
        // Chat notifications are looked up by order number plus 901, giving 7902 for order 7001
        // and 7903 for 7002. The wait is for the later one.
        waitUntil { notifications.getNotification(7002 + 901) != null }
        val chat = shadowOf(notifications.getNotification(7001 + 901).contentIntent).savedIntent
        // The order number travels as a long extra. It reads as 0 if absent.
        assertEquals(7001L, chat.getLongExtra("orderId", 0))
        controller.newIntent(chat)
        assertEquals("ChatRouter", top)
        back()
        assertEquals("HomeRouter", top)
    }

    @Test
    fun phoneItemsAndExitWaitForTheShiftToClose() {
        // The toolbar's right action is invoked through its listener and must start a dial intent.
        activity.findViewById<ru.aldera.hivetaxidriverapp.common.views.Toolbar>(R.id.tb_home).rightClickListener?.invoke()
        assertEquals(Intent.ACTION_DIAL, shadowOf(App.instance).nextStartedActivity.action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("HomeRouter", top)
        click(R.id.ll_home_drawer_phone_container)
        // The phone item opens a dialog found by its tag.
        assertTrue(Navigation.hasRouter("tag_dialog_edit_phone_number"))

        viewModel.orderManager.isOnline.set(true)
        // While online, exit is refused with a toast asking to close the shift. Once offline, exit
        // finishes the activity.
        click(R.id.cv_home_button_exit)
        assertEquals(activity.getString(R.string.home_exit_close_shift), ShadowToast.getTextOfLatestToast())

        viewModel.orderManager.isOnline.set(false)
        click(R.id.cv_home_button_exit)
        assertTrue(activity.isFinishing)
    }
}
