/*
 * Works the hitchhike tickets through SignedInDriverTest for driver-1: opening another driver's
 * ticket, creating one from found addresses with a date and time, and closing one's own. Each test
 * starts with the list opened from the drawer and showing its two tickets. Screens are checked
 * through the navigation stack and view texts. The server's state is checked through the ticket
 * API built from the stored key and secret.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The hitchhike tickets as the drawer opens them for driver-1 of the stand-in server: two tickets
 * of others, and one of his own, closed, in his history.
 */
@RunWith(RobolectricTestRunner::class)
class HitchhikeTicketsTest : SignedInDriverTest() {
    private fun sheetShows(text: String): Boolean {
        // The sheet counts as shown once its router is on top, the action button reads the
        // expected text and the origin field is filled. Waiting on all three keeps the check from
        // passing on a sheet still loading. The return value repeats the button check, so a
        // timeout fails the caller's assert.
        waitUntil { top == "PrinonoTicketInfoRouter" && text(R.id.btn_prinono_ticket_info_action) == text && text(R.id.tv_prinono_client_ticket_origin).isNotEmpty() }
        return text(R.id.btn_prinono_ticket_info_action) == text
    }

    // The first address the search finds for a query, picked.
    private fun pickAddress(row: Int, query: String): String {
        click(row)
        activity.findViewById<EditText>(R.id.et_view_prinono_addresses_search).setText(query)
        // Any query works as long as the search finds at least one address for it. Only the first
        // row is taken.
        waitUntil { list(R.id.rv_view_prinono_addresses).childCount > 0 }
        val found = list(R.id.rv_view_prinono_addresses).getChildAt(0)
        // A row is either the TextView itself or a group whose first child is the TextView.
        val text = ((found as? TextView) ?: (found as ViewGroup).getChildAt(0) as TextView).text.toString()
        click(found)
        return text
    }

    @Before
    fun openTickets() {
        click(R.id.tv_home_drawer_prinono)
        // Both tickets of other drivers must be listed before any test begins.
        waitUntil { list(R.id.rv_view_prinono_tickets).childCount == 2 }
    }

    @Test
    fun anotherDriversTicketShowsTheClientToCall() {
        click(list(R.id.rv_view_prinono_tickets).getChildAt(0))
        assertEquals(true, sheetShows(activity.getString(R.string.prinono_ticket_info_button_call)))
        assertEquals("+79180000011", text(R.id.tv_prinono_client_ticket_phone))
        assertEquals("Two bags", text(R.id.tv_prinono_client_ticket_comment))
    }

    @Test
    fun aTicketIsCreatedFromAddressesFoundNearTheDriverOnlyWithItsWholeRoute() {
        // A good fix in Novorossiysk, which the driver's service on shift takes.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permissions and the GPS provider are set before DriverService is created, and the fix is
        // simulated after. The wait below is for the app's location source to report it.
        val manager = shadowOf(App.instance.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildService(DriverService::class.java).create()
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.72
            longitude = 37.77
            accuracy = 6f
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        waitUntil { App.instance.appComponent.locationSource().lastLocation() != null }
        click(R.id.fab_view_prinono_tickets_create)
        assertEquals("PrinonoCreateTicketRouter", top)
        // The driver is in Novorossiysk, so its address comes before Krasnodar's.
        assertEquals("Novorossiysk, Sovetov 1", pickAddress(R.id.ll_prinono_create_ticket_origin, "o"))
        // With only an origin picked, creating is refused with a toast asking for the whole route.
        click(R.id.ll_prinono_create_ticket_button)
        assertEquals(activity.getString(R.string.prinono_create_ticket_fill_route), ShadowToast.getTextOfLatestToast())

        assertEquals("Sochi, Kurortny 50", pickAddress(R.id.ll_prinono_create_ticket_destination, "sochi"))
        // Each date and time picker is accepted with Done as it opens, keeping its preset value.
        click(R.id.ll_prinono_create_ticket_date)
        click(R.id.btn_view_date_picker_done)
        click(R.id.ll_prinono_create_ticket_time)
        click(R.id.btn_view_date_picker_done)
        click(R.id.ll_prinono_create_ticket_button)
        // A successful creation returns to the tickets list.
        waitUntil { top == "PrinonoTicketsRouter" }
        // The toolbar's second child switches to the driver's history. With his closed ticket
        // already there, the new one makes two rows.
        click(activity.findViewById<ViewGroup>(R.id.tb_view_prinono_tickets).getChildAt(1))
        waitUntil { list(R.id.rv_prinono_history).childCount == 2 }
        assertEquals(2, list(R.id.rv_prinono_history).childCount)
    }

    @Test
    fun anOwnTicketClosesOnlyOnceConfirmed() {
        val auth = App.instance.appComponent.authStorage()
        val api = App.instance.appComponent.network().getPrinonoApi(auth.key, auth.secret)
        // The ticket is created through the API rather than the screen. Its id is kept to read the
        // status back from the server.
        val id = api.createTicket(1, 4, "2026-12-24 10:00", null, null, null, null).execute().body()!!.id
        click(activity.findViewById<ViewGroup>(R.id.tb_view_prinono_tickets).getChildAt(1))
        waitUntil { list(R.id.rv_prinono_history).childCount == 2 }
        // The second history row is expected to be the ticket just created.
        click(list(R.id.rv_prinono_history).getChildAt(1))
        assertEquals(true, sheetShows(activity.getString(R.string.prinono_ticket_info_button_close)))
        click(R.id.btn_prinono_ticket_info_action)
        // Cancelling the confirmation must leave the ticket at status 0 on the server.
        click(R.id.btn_default_dialog_negative)
        assertEquals(0, api.getTicket(id).execute().body()!!.status)

        click(R.id.btn_prinono_ticket_info_action)
        // Confirming must set status 1 and return to the history.
        click(R.id.btn_default_dialog_positive)
        waitUntil { top == "PrinonoHistoryRouter" }
        assertEquals(1, api.getTicket(id).execute().body()!!.status)
        // The history is loaded anew with the ticket closed.
        val history = (Navigation.updateStack.last() as PrinonoHistoryRouter).presenter()
        // Waits on the presenter's data rather than the views, then opens the same row again.
        waitUntil { history.adapterSource[1].status == 1 }
        click(list(R.id.rv_prinono_history).getChildAt(1))
        assertEquals(true, sheetShows(activity.getString(R.string.prinono_ticket_info_button_repeat)))
    }
}
