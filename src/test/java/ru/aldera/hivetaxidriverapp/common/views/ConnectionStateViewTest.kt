/*
 * Checks that tapping a ConnectionStateView shows a toast naming what is lost for the state it was
 * last given: state 0 gives the GPS message and state 1 the network message. The view is built
 * straight on the application context, without a layout or activity.
 */
package ru.aldera.hivetaxidriverapp.common.views

import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App

@RunWith(RobolectricTestRunner::class)
class ConnectionStateViewTest {
    @Test
    fun aTapTellsWhetherGpsOrTheNetworkIsUnavailable() {
        val badge = ConnectionStateView(App.instance, null)
        badge.showState(0)
        badge.performClick()
        assertEquals(App.instance.getString(R.string.message_gps_not_available), ShadowToast.getTextOfLatestToast())
        // The same view is reused, so the second assert reads the newest toast, which the second
        // click must have replaced.
        badge.showState(1)
        badge.performClick()
        assertEquals(App.instance.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
    }
}
