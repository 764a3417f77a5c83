package ru.aldera.hivetaxidriverapp.ribs.freeride

import android.view.View
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A free ride at one of the stand-in's client tariffs, Economy and Comfort.
 */
@RunWith(RobolectricTestRunner::class)
class FreeRideTest : SignedInDriverTest() {
    @Test
    fun thePickedTariffStartsTheRide() {
        val sent = CopyOnWriteArrayList<String>()
        // The requests the app sends are logged.
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { sent.add(message) }
        }
        Timber.plant(log)
        // The tariffs that the start asks for turn the button on; the screen asks for them again.
        waitUntil { activity.findViewById<View>(R.id.cv_home_button_free_ride).isEnabled }
        click(R.id.cv_home_button_free_ride)
        waitUntil { list(R.id.rv_view_free_ride_tariffs).childCount == 2 }
        click(list(R.id.rv_view_free_ride_tariffs).getChildAt(1))
        click(R.id.btn_view_free_ride_tariffs_ok)
        assertEquals("FreeRideOptionsRouter", top)
        assertEquals("Comfort", text(R.id.tv_view_free_ride_options_tariff))
        click(R.id.btn_view_free_ride_options_next)
        assertEquals("HomeRouter", top)
        fun started() = sent.any { it.contains("Orders.startFreeRide") && it.contains("\"tariffId\":2") }
        waitUntil { started() }
        Timber.uproot(log)
        assertTrue(started())
    }
}
