package ru.aldera.hivetaxidriverapp.ribs.home

import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * Driver-3 of the stand-in server, who has no active plan, as a registration leaves a driver.
 */
@RunWith(RobolectricTestRunner::class)
class PlanlessDriverTest : SignedInDriverTest() {
    override val driver = 3

    @Test
    fun theHomeScreenShowsTheBalanceOnceSignedIn() {
        waitUntil { text(R.id.tv_home_money).isNotEmpty() }
        assertEquals("42.50 ₽", text(R.id.tv_home_money))
    }
}
