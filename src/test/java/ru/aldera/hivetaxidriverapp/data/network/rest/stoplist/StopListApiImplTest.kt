/*
 * Exercises the stop list against the StandInServer. getBlockList is expected to return the
 * package names a list holds, with store links removed, and null for an address the server has no
 * list for. checkStopList, run while no server answers, must leave the navigation stack empty even
 * though a listed package is installed.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.stoplist

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import stoplist.checkStopList
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StopListApiImplTest {
    /**
     * Read through a getter, so each test takes the api from the component as it stands at that
     * moment.
     */
    private val api get() = App.instance.appComponent.network().stopListApi

    @Test
    fun blockListGivesPackageNamesWithoutStoreLinks() {
        StandInServer.start().use {
            val list = runBlocking { api.getBlockList("https://central.dispatch-service.example:8283/stop-list") }
            assertEquals(listOf("com.example.fakegps", "com.example.autoclicker"), list)
        }
    }

    @Test
    fun missingListGivesNull() {
        StandInServer.start().use {
            assertNull(runBlocking { api.getBlockList("https://central.dispatch-service.example:8283/none") })
        }
    }

    @Test
    fun aBlockListThatCannotBeLoadedStopsNothing() {
        // Robolectric's package manager is given the package the server lists, so only the failed
        // download keeps checkStopList from acting on it.
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.fakegps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.fakegps" }
        })
        // No stand-in server runs, so the central server cannot be reached.
        runBlocking { checkStopList(App.instance) }
        assertTrue(Navigation.updateStack.isEmpty())
    }
}
