package ru.aldera.hivetaxidriverapp.data.network.rest.stoplist

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.App
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StopListApiImplTest {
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
}
