package ru.aldera.hivetaxidriverapp.ribs.orders

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.geolist.GpsPointsViewModel
import app.orderfilter.OrderFilter
import app.orders.flow.OrdersPresenter
import com.google.gson.Gson
import filterstate.FilterTemplate
import geo.GeoPoint
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.orders.view.OrdersListView
import ru.aldera.hivetaxidriverapp.ribs.orderwork.OrderWorkRouter
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The orders screen as the home screen's Orders button opens it for driver-1, against the
 * stand-in server's orders: 7001 and 7002 away from the stands, 7003 and 7004 at the stands.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersScreenTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    private val top get() = Navigation.updateStack.last().javaClass.simpleName
    private val orders get() = (Navigation.updateStack.last { it is OrdersRouter } as OrdersRouter).presenter() as OrdersPresenter

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun click(id: Int) = click(activity.findViewById<View>(id))

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    // Frames are not drawn, so the lists are laid out by hand before their rows are looked at.
    private fun layout() {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun admin(method: String, path: String, body: String? = null): String {
        val connection = URL("https://central.dispatch-service.example:8283$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }

    private fun order(id: Long, time: String, cost: Double = 300.0) = """{"id":$id,"status":0,"cost":$cost,"paymentType":1,"time":"$time",
        "route":[{"address":"Order $id","latitude":45.04,"longitude":38.97},{"address":"Destination","latitude":45.05,"longitude":38.98}]}"""

    @Before
    fun openOrders() {
        server = StandInServer.start()
        App.instance.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("identity", "driver-1").putString("secret", "c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx").commit()
        val start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        waitUntil { shadowOf(start).peekNextStartedActivity() != null }
        // The connection bar pulses for as long as the home screen shows; frames are not drawn.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        activity = controller.get()
        waitUntil { App.instance.appComponent.orderManager().orderList.items(2).size == 2 }
        click(R.id.cv_home_button_orders)
        // The screen settles on its first page after its delayed refresh.
        waitUntil { text(R.id.tv_view_orders_tab_1_count) == "2" && text(R.id.tv_view_orders_tab_3_count) == "2" }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        // The lists are laid out by hand, which item animations under way do not survive: they are off.
        fun noAnimations(view: View) {
            if (view is RecyclerView) view.itemAnimator = null
            if (view is ViewGroup) for (i in 0 until view.childCount) noAnimations(view.getChildAt(i))
        }
        noAnimations(activity.window.decorView)
    }

    @After
    fun close() {
        // A tap's debounce is lifted behind the next frame, which must come before the looper's reset;
        // the server is closed even when a failed test leaves a broken frame behind.
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            App.instance.stopSession()
            // Its screens close: a taximeter left open goes on showing each tick, and its pulsing
            // badge would run frames without end in a later test whose frames are not paused.
            while (Navigation.updateStack.isNotEmpty()) Navigation.pop(Navigation.updateStack.last(), false)
        } finally {
            server.close()
            Navigation.updateStack.clear()
            // The taximeters of the process go with it.
            quanetro.QuanetroMeter.clients.clear()
            quanetro.QuanetroMeter.servers.clear()
            App.recreated = false
        }
    }

    @Test
    fun ordersFollowTheServerWithTheirCountsHintsAndMarkers() {
        assertEquals("OrdersRouter", top)
        // No filter is on: the filter bar says so in place of the title.
        assertEquals(activity.getString(R.string.view_filters_list_title) + " | ", text(R.id.tv_view_orders_filter_name))
        assertEquals(activity.getString(R.string.view_filters_list_off), text(R.id.tv_view_orders_filter_value))
        click(R.id.iv_view_orders_map)
        val map = activity.findViewById<ViewGroup>(R.id.fl_view_orders_map).getChildAt(0) as ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView
        assertTrue(map.pointsText.text.contains("#7001"))
        click(R.id.iv_view_orders_map)

        admin("DELETE", "/admin/orders/7001")
        admin("DELETE", "/admin/orders/7002")
        waitUntil { text(R.id.tv_view_orders_tab_1_count) == "0" }
        layout()
        val page = (activity.findViewById<ViewGroup>(R.id.vp_view_orders).getChildAt(0) as RecyclerView).layoutManager!!.getChildAt(0) as OrdersListView
        assertEquals(View.VISIBLE, page.emptyHint.visibility)
        assertFalse(map.pointsText.text.contains("#7001"))

        admin("POST", "/admin/orders", order(7005, "2026-12-17T09:00:00"))
        waitUntil { text(R.id.tv_view_orders_tab_1_count) == "1" }
        assertEquals(View.GONE, page.emptyHint.visibility)
        assertTrue(map.pointsText.text.contains("#7005 Order 7005"))
        assertEquals(listOf(7005L), orders.currentOrders.map { it.id })
        // Its card shows where it goes from and to; a tap opens it.
        layout()
        val card = page.rvOrders.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Order 7005", card.findViewById<TextView>(R.id.tv_item_order_start_address).text.toString())
        assertEquals("Destination", card.findViewById<TextView>(R.id.tv_item_order_end_address).text.toString())
        click(card.findViewById<View>(R.id.cv_item_order))
        assertEquals("OfferRouter", top)
        // Taken, it is the driver's current order and its work opens.
        click(R.id.btn_view_offer_accept)
        waitUntil { top == "QuanetroHiveRouter" }
        assertEquals(7005L, (Navigation.updateStack.last { it is OrderWorkRouter } as OrderWorkRouter).presenter().orderId)
        assertEquals(7005L, App.instance.appComponent.orderManager().orders.current()!!.id)
    }

    @Test
    fun offersAreAcceptedDeclinedOrRunOut() {
        admin("POST", "/admin/offer", """{"orderId":7001,"driver":"driver-1"}""")
        waitUntil { Navigation.hasRouter("TagOffer") }
        click(R.id.btn_view_offer_decline)
        assertEquals("OrdersRouter", top)

        admin("POST", "/admin/offer", """{"orderId":7002,"driver":"driver-1","seconds":1}""")
        waitUntil { Navigation.hasRouter("TagOffer") }
        waitUntil { !Navigation.hasRouter("TagOffer") }
        assertEquals("OrdersRouter", top)

        admin("POST", "/admin/offer", """{"orderId":7001,"driver":"driver-1"}""")
        waitUntil { Navigation.hasRouter("TagOffer") }
        click(R.id.btn_view_offer_accept)
        waitUntil { top == "QuanetroHiveRouter" }
        assertEquals(7001L, (Navigation.updateStack.last { it is OrderWorkRouter } as OrderWorkRouter).presenter().orderId)
    }

    // Order 7001 offered and accepted: its work's map opens.
    private fun accepted() {
        // Offered again until the driver's session is there to get it.
        waitUntil { admin("POST", "/admin/offer", """{"orderId":7001,"driver":"driver-1"}""").contains("\"sent\":1") }
        waitUntil { Navigation.hasRouter("TagOffer") }
        click(R.id.btn_view_offer_accept)
        waitUntil { top == "QuanetroHiveRouter" }
    }

    @Test
    fun theOrderWorkMapShowsTheOrderAndTellsTheDispatchOfALateArrival() {
        accepted()
        admin("POST", "/admin/status", """{"orderId":7001,"status":3,"statusText":"At the pickup"}""")
        waitUntil { text(R.id.tv_fragment_taximetr_hive_status_title) == "At the pickup" }
        assertEquals("Krasnaya 120", text(R.id.owm_address))
        click(R.id.owm_button_delay)
        assertEquals("OrderLateArrivalRouter", top)
        click(R.id.fl_view_late_10)
        assertEquals("QuanetroHiveRouter", top)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.order_late_arrival_sent, 10), ShadowToast.getTextOfLatestToast())
        // The menu slides out; hiding the route leaves the status, and details open the order.
        click(R.id.owm_button_menu)
        click(R.id.owm_menu_hide_navigation)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.owm_mapadress_cont_maps).visibility)
        click(R.id.owm_button_menu)
        click(R.id.owm_menu_details)
        assertEquals("OrderDetailsRouter", top)
    }

    // Its ride started by the dispatch: the taximeter counts by its tariff, Economy (boarding
    // 99 ₽), and its finish opens the finish sheet.
    private fun rideStarted() {
        accepted()
        admin("POST", "/admin/status", """{"orderId":7001,"status":4}""")
        waitUntil { top == "QuanetroRouter" && text(R.id.tt_short_name) == "Economy" }
    }

    private fun rideFinished() {
        rideStarted()
        click(R.id.tt_button_finish)
        assertEquals("OrderFinishRouter", top)
        assertTrue(text(R.id.tv_view_order_finish_payment_amount).startsWith("99"))
    }

    private val completedOrders get() = App.instance.getSharedPreferences("QuanetroList", 0).getStringSet("completedOrders", null).orEmpty()

    @Test
    fun aStartedRideIsCountedFinishedAndCompleted() {
        rideFinished()
        // The driver puts the total at 150.5.
        click(R.id.iv_view_order_finish_edit_total_cost)
        activity.findViewById<EditText>(R.id.et_view_edit_dialog).setText("150.5")
        click(R.id.btn_view_edit_dialog_confirm)
        assertEquals("OrderFinishRouter", top)
        assertEquals(util.MoneyFormatter.format("₽", java.math.BigDecimal("150.5")), text(R.id.tv_view_order_finish_payment_amount))
        click(R.id.btn_view_order_finish)
        // The dispatch completes and closes it: its work, taximeter and sheet go.
        waitUntil { top == "OrdersRouter" }
        assertEquals(null, App.instance.appComponent.orderManager().orders.current())
        assertTrue(completedOrders.isEmpty())
    }

    @Test
    fun aCompletionDropsOnlyItsOwnKeptRecord() {
        rideFinished()
        // Kept from offline completions: one of 7001, and one of 7002 whose ride took 7001 seconds.
        val other = """{"orderId":7002,"clientTrack":"[]","seconds":7001,"price":99,"date":"2026-12-17"}"""
        App.instance.getSharedPreferences("QuanetroList", 0).edit()
            .putStringSet("completedOrders", setOf(other, """{"orderId":7001,"clientTrack":"[]","seconds":60,"price":99,"date":"2026-12-17"}""")).commit()
        click(R.id.btn_view_order_finish)
        waitUntil { completedOrders.size < 2 }
        assertEquals(setOf(other), completedOrders)
    }

    @Test
    fun aRideFinishedOfflineIsSentOnceConnected() {
        rideFinished()
        val sheet = (Navigation.updateStack.last() as ru.aldera.hivetaxidriverapp.ribs.orderfinish.OrderFinishRouter).presenter() as ui.updates.OrderFinishInteractor
        admin("POST", "/admin/drop")
        waitUntil { !sheet.connection.isOnline.value }
        click(R.id.btn_view_order_finish)
        assertEquals("OrdersRouter", top)
        assertEquals(1, completedOrders.size)
        // Signed in again, the app sends what it kept, and drops it once completed.
        waitUntil { completedOrders.isEmpty() }
        assertTrue(completedOrders.isEmpty())
    }

    @Test
    fun nearItsDestinationTheTrackerOffersToEndTheRide() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(App.instance.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A fix at 0,0 is no place: its distance is unknown, and nothing is offered.
        App.instance.appComponent.locationSource().lastGoodPoint.set(GeoPoint(0.0, 0.0))
        rideStarted()
        // The tracker registers the ride's taximeter and keeps it for a restart.
        waitUntil { App.instance.getSharedPreferences("QuanetroList", 0).getStringSet("quanetroIds", null) != null }
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Navigation.hasRouter("dialog_suggest_discharging"))
        // 300 m from Severnaya 300, the destination of 7001: within the 500 m of driver-1's settings.
        App.instance.appComponent.locationSource().lastGoodPoint.set(GeoPoint(45.0493, 38.969))
        waitUntil { Navigation.hasRouter("dialog_suggest_discharging") }
        // Offered once: the tracker's later ticks offer it no more.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Navigation.updateStack.count { it.tag == "dialog_suggest_discharging" })
        assertEquals(setOf("7001:client"), App.instance.getSharedPreferences("QuanetroList", 0).getStringSet("quanetroIds", null))
        click(R.id.btn_default_dialog_positive)
        controller.newIntent(shadowOf(App.instance).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OrderFinishRouter", top)
        click(R.id.btn_view_order_finish)
        waitUntil { top == "OrdersRouter" }
        // Completed, its taximeter is no longer kept.
        waitUntil { App.instance.getSharedPreferences("QuanetroList", 0).getStringSet("quanetroIds", null)!!.isEmpty() }
        assertTrue(App.instance.getSharedPreferences("QuanetroList", 0).getStringSet("quanetroIds", null)!!.isEmpty())
    }

    @Test
    fun aTaximeterSavedBeforeARestartRunsOn() {
        // Saved when the app stopped: 7001's taximeter, started ten minutes ago and waiting for
        // the last one; of 7002's only the id is left.
        App.instance.stopSession()
        val now = System.currentTimeMillis()
        val tariff = """{"id":1,"name":"Economy","boarding":99.0,"pricePerKm":14.0,"pricePerMinute":6.0,"idlePricePerMinute":5.0}"""
        App.instance.getSharedPreferences("QuanetroList", 0).edit()
            .putStringSet("quanetroIds", setOf("7001:client", "7002:client"))
            .putString("I7001:client", Gson().toJson(mapOf("type" to "classic", "data" to tariff)))
            .putString("A7001:clientstart", (now - 600_000).toString())
            .putString("A7001:clientspoint ${now - 60_000}", "1").commit()
        App.instance.startSession()
        rideStarted()
        val meter = quanetro.QuanetroMeter.clients[7001L]!!
        assertEquals(quanetro.QuanetroMeter.WAITING, meter.mode)
        assertTrue(meter.elapsedMillis() >= 600_000 && meter.waitMillis() >= 60_000 && meter.rideMillis() in 540_000..550_000)
        assertEquals(null, app.quanetro.registry.QuanetroRegistry.getInstance().get("7002:client"))
    }

    @Test
    fun aTapOnTheDriversOwnOrderOpensItsWorkAndTaximeterAfterAStart() {
        // Started while the driver's ride of 7001 runs: none of its screens is open.
        App.instance.stopSession()
        admin("POST", "/admin/orders", """{"id":7001,"status":4,"driver":"driver-1","cost":250.0,"paymentType":1,"time":"2026-12-17T10:00:00",
            "tariff":"Economy","route":[{"address":"Krasnaya 120","latitude":45.0448,"longitude":38.976},{"address":"Severnaya 300","latitude":45.052,"longitude":38.969}]}""")
        App.instance.startSession()
        waitUntil { App.instance.appComponent.orderManager().orders.current()?.id == 7001L && orders.currentOrders.any { it.id == 7001L } }
        layout()
        val page = (activity.findViewById<ViewGroup>(R.id.vp_view_orders).getChildAt(0) as RecyclerView).layoutManager!!.getChildAt(0) as OrdersListView
        val position = orders.currentOrders.indexOfFirst { it.id == 7001L }
        // The tap itself opens them: no later push about the order is needed.
        click(page.rvOrders.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cv_item_order))
        assertEquals("QuanetroRouter", top)
        assertEquals(7001L, (Navigation.updateStack.last { it is OrderWorkRouter } as OrderWorkRouter).presenter().orderId)
    }

    @Test
    fun theTaximetersMenuAddsAnAddressAndShowsTheOrder() {
        rideStarted()
        click(R.id.tt_menu)
        // Its menu's taps count once the taximeter's tap has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(R.id.t_o_add_adress)
        assertEquals("EditAddressListRouter", top)
        click(R.id.btn_view_edit_address_list_add)
        assertEquals("ChooseAddressRouter", top)
        activity.findViewById<EditText>(R.id.et_view_choose_address_search).setText("air")
        waitUntil { activity.findViewById<ViewGroup>(R.id.ll_view_choose_address_results).childCount == 1 }
        click(activity.findViewById<ViewGroup>(R.id.ll_view_choose_address_results).getChildAt(0))
        val stops = activity.findViewById<ViewGroup>(R.id.ll_view_edit_address_list)
        assertEquals(3, stops.childCount)
        // Driver-1's settings let the pickup be changed: it is removed.
        click((stops.getChildAt(0) as ViewGroup).getChildAt(1))
        assertEquals(2, stops.childCount)
        // Saved, the route goes to the dispatch, which sends the order back with it.
        click(R.id.btn_view_edit_address_list_save)
        assertEquals("QuanetroMenuRouter", top)
        val route = { App.instance.appComponent.orderManager().orders.current()!!.details.route.map { it.formatted } }
        waitUntil { route() == listOf("Severnaya 300", "Airport") }
        assertEquals(listOf("Severnaya 300", "Airport"), route())
        click(R.id.t_o_show_order_info)
        assertEquals("OrderDetailsRouter", top)
    }

    @Test
    fun theTaximetersChatButtonOpensTheClientsChat() {
        rideStarted()
        // The client's side of the chat opens on the driver's asking.
        click(R.id.fl_view_quanetro_chat_icon_layout)
        waitUntil { top == "ChatRouter" }
        assertEquals("ChatRouter", top)
    }

    @Test
    fun theSortButtonTurnsTheOrderOverToTheirTime() {
        admin("POST", "/admin/orders", order(7005, "2026-12-17T09:00:00"))
        waitUntil { text(R.id.tv_view_orders_tab_1_count) == "3" }
        assertEquals(listOf(7001L, 7002L, 7005L), orders.currentOrders.map { it.id })

        click(R.id.fab_view_orders_sort)
        assertEquals("panic", PreferenceManager.getDefaultSharedPreferences(App.instance).getString("currentOrdersListSort", null))
        assertEquals(listOf(7005L, 7001L, 7002L), orders.currentOrders.map { it.id })
    }

    @Test
    fun withoutAGoodFixALocationIsPickedFromTheList() {
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_view_order_bad_location_container).visibility)
        click(R.id.fl_view_order_bad_location_container)
        assertEquals("GeolistRouter", top)
        layout()
        val list = activity.findViewById<RecyclerView>(R.id.rv_geolist)
        val point = list.getChildAt(1).findViewById<CheckBox>(R.id.cb_geolist_item)
        click(point)
        val viewModel = (Navigation.updateStack.last() as ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistRouter).presenter() as GpsPointsViewModel
        val picked = viewModel.items[1]
        val selected = App.instance.appComponent.locationSource().selectedLocation.get()!!
        assertEquals(picked.location.first to picked.location.second, selected.latitude to selected.longitude)
        layout()
        assertTrue(list.getChildAt(1).findViewById<CheckBox>(R.id.cb_geolist_item).isChecked)
        assertFalse(list.getChildAt(0).findViewById<CheckBox>(R.id.cb_geolist_item).isChecked)

        // The toolbar's back arrow.
        click(activity.findViewById<ViewGroup>(R.id.toolbar_geolist).getChildAt(0))
        assertEquals("OrdersRouter", top)
        // A good fix hides the bar.
        App.instance.appComponent.bus().post(BusLocationNewGood(null, GeoPoint(45.04, 38.97)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_view_order_bad_location_container).visibility)
    }

    @Test
    fun filterTemplatesAreListedDeletedAndApplied() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Driver-1's settings allow the filter by cost, whose value the rows show.
        preferences.edit().putString("filter_templates", Gson().toJson(OrderFilter(arrayListOf(
                FilterTemplate(1, "Expensive", false, false, 0, true, 500.0, false, "cash"),
                FilterTemplate(2, "Old", false, false, 0, false, 0.0, false, "cash"),
            ), true))).commit()
        click(R.id.fl_view_orders_filters)
        assertEquals("FilterRouter", top)
        val list = activity.findViewById<ViewGroup>(R.id.ll_view_filter_list)
        fun row(index: Int) = list.getChildAt(index) as ViewGroup
        assertEquals("Expensive\n500.0 ₽", (row(0).getChildAt(1) as TextView).text.toString())

        // Deleting asks first.
        click(row(1).getChildAt(2))
        click(R.id.btn_default_dialog_positive)
        assertEquals(2, list.childCount)

        // Made active, it is sent with the orders view: only the orders of 500 and more stay.
        click(row(0).getChildAt(0))
        assertTrue((row(0).getChildAt(0) as RadioButton).isChecked)
        waitUntil { text(R.id.tv_view_orders_tab_1_count) == "1" }
        assertEquals(listOf(7002L), orders.currentOrders.map { it.id })
        assertEquals("Expensive | ", text(R.id.tv_view_orders_filter_name))
    }

    @Test
    fun aNewFilterTemplateIsNamedGivenACostAndListed() {
        click(R.id.fl_view_orders_filters)
        val list = activity.findViewById<ViewGroup>(R.id.ll_view_filter_list)
        click((list.getChildAt(list.childCount - 1) as ViewGroup).getChildAt(0))
        assertEquals(activity.getString(R.string.view_filters_editor_no_name), text(R.id.tv_view_filter_editor_name))
        fun edit(id: Int, value: String) {
            click(id)
            activity.findViewById<EditText>(R.id.et_view_edit_dialog).setText(value)
            click(R.id.btn_view_edit_dialog_confirm)
        }
        // A blank name is refused.
        edit(R.id.tv_view_filter_editor_name, " ")
        assertEquals(activity.getString(R.string.view_filters_edit_template_error_name), ShadowToast.getTextOfLatestToast())
        click(R.id.btn_view_edit_dialog_cancel)
        edit(R.id.tv_view_filter_editor_name, "From 400")
        edit(R.id.tv_view_filter_editor_price, "400")
        click(R.id.sb_view_filter_editor_price)
        assertEquals("From 400", text(R.id.tv_view_filter_editor_name))
        assertEquals("400.0 ₽", text(R.id.tv_view_filter_editor_price))
        @Suppress("DEPRECATION") activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FilterRouter", top)
        assertEquals("From 400\n400.0 ₽", ((list.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun theStandBarTellsTheDriversPlaceAndOpensTheStands() {
        // On shift at the railway station, the driver joins its queue of three.
        App.instance.appComponent.orderManager().isOnline.set(true)
        App.instance.appComponent.bus().post(BusLocationNewGood(null, GeoPoint(45.034, 38.968)))
        waitUntil { orders.dialogHolder.standsPosition.id == 1L }
        click(R.id.fl_view_orders_tab_2)
        waitUntil { activity.findViewById<ViewGroup>(R.id.ll_stand_placement).let { (it.getChildAt(0) as TextView).text.startsWith("Railway") } }
        assertEquals("Railway station  4 | 4", (activity.findViewById<ViewGroup>(R.id.ll_stand_placement).getChildAt(0) as TextView).text.toString())

        click(R.id.ll_stand_placement)
        assertEquals("StandsRouter", top)
        @Suppress("DEPRECATION") activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OrdersRouter", top)
    }
}
