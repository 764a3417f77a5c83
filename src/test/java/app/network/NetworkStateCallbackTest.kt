/*
 * Checks that NetworkStateCallback, registered as the default-network callback, logs through
 * Timber when the shadow ConnectivityManager reports the network lost and then available. A Timber
 * tree planted for the test collects every message, and only those starting with "Network" are
 * compared.
 */
package app.network

import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class NetworkStateCallbackTest {
    @Test
    fun networkLossAndReturnReachTheOwner() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        })
        val manager = App.instance.getSystemService(ConnectivityManager::class.java)
        manager.registerDefaultNetworkCallback(NetworkStateCallback(ConnectionOwner()))
        val network = manager.activeNetwork
        // Turning the default network off and then on drives the lost and available callbacks in
        // that order.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setDefaultNetworkActive(true)
        assertEquals(listOf("Network $network lost", "Network $network available"), logged.filter { it.startsWith("Network") })
    }
}
