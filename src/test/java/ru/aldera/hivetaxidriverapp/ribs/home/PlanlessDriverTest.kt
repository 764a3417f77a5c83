package ru.aldera.hivetaxidriverapp.ribs.home

import android.app.NotificationManager
import com.squareup.otto.Subscribe
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * Driver-3 of the stand-in server, who has no active plan and no settings from the dispatch (order
 * mode 0), as a registration leaves a driver.
 */
@RunWith(RobolectricTestRunner::class)
class PlanlessDriverTest : SignedInDriverTest() {
    override val driver = 3

    @Test
    fun theHomeScreenShowsTheBalanceOnceSignedIn() {
        waitUntil { text(R.id.tv_home_money).isNotEmpty() }
        assertEquals("42.50 ₽", text(R.id.tv_home_money))
    }

    @Test
    fun anOrderAddedInOrderMode0IsNotNotified() {
        // Told on the main thread, to the app's handler in the same post.
        var added = false
        App.instance.appComponent.bus().register(object {
            @Subscribe fun on(event: BusOrderAdded) { added = added || event.order.id == 7150L }
        })
        admin("/admin/orders", """{"id":7150,"status":0,"cost":320.0,"paymentType":1,"time":"2026-12-17T11:00:00",
            "route":[{"address":"Krasnaya 7","latitude":45.04,"longitude":38.97}]}""")
        waitUntil { added }
        assertTrue(added)
        assertNull(shadowOf(App.instance.getSystemService(NotificationManager::class.java)).getNotification(7150))
    }
}
