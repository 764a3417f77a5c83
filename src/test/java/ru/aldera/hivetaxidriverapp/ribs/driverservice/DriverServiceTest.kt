/*
 * Starts DriverService as a foreground service, checks its notification's channel and text, and
 * expects MainRouter.exitApp to stop it. Robolectric only records the start request, so the
 * service is built from that intent and run through create and startCommand by hand.
 */
package ru.aldera.hivetaxidriverapp.ribs.driverservice

import android.content.Intent
import androidx.core.content.ContextCompat
import i6.MainComponent
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

@RunWith(RobolectricTestRunner::class)
class DriverServiceTest {
    // Started as MainActivity starts it for a driver on shift, stopped when the app exits.
    @Test
    fun runsInTheForegroundUntilTheAppExits() {
        val app = App.instance
        ContextCompat.startForegroundService(app, Intent(app, DriverService::class.java))
        val started = shadowOf(app).nextStartedService
        // startCommand(0, 1) passes no flags and start id 1.
        val service = Robolectric.buildService(DriverService::class.java, started).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(DriverService.CHANNEL_ID, notification.channelId)
        assertEquals(app.getString(R.string.driver_service_notification), shadowOf(notification).contentText)

        // A MainComponent over the app's component is enough for exitApp. No activity is running.
        MainRouter(MainComponent(app.component)).exitApp()
        assertEquals(DriverService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
