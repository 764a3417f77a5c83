/*
 * Walks the plans screen from home as signed-in driver 1. It waits for the home plan label, opens
 * the plan list, and reads which row shows its status marker. It then declines and accepts a
 * switch to the second plan and returns home to see the new name.
 */
package ru.aldera.hivetaxidriverapp.ribs.pritarex

import android.view.View
import android.view.ViewGroup
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * Driver-1's paid plans: Basic is active, Way home is on offer.
 */
@RunWith(RobolectricTestRunner::class)
class PlansTest : SignedInDriverTest() {
    @Test
    fun aPlanConfirmedIsActivatedAndNamedOnTheHomeScreen() {
        waitUntil { text(R.id.tv_home_tariff) == "Basic" }
        click(R.id.cv_home_button_tariff)
        // Looks the list up again on each call so rows rebound after a change are read. It yields
        // one flag per row: [true, false] means only the first plan shows its status.
        fun active() = (0 until list(R.id.rv_view_pritarex_plans).childCount).map {
            list(R.id.rv_view_pritarex_plans).getChildAt(it).findViewById<View>(R.id.tv_item_pritarex_plan_status).visibility == View.VISIBLE
        }
        waitUntil { active() == listOf(true, false) }
        assertEquals(listOf(true, false), active())
        // No keeps the plan.
        click(list(R.id.rv_view_pritarex_plans).getChildAt(1))
        click(R.id.btn_default_dialog_negative)
        // The negative button leaves the plans router on top with the plan unchanged, which the
        // next step relies on when it taps the same row again.
        assertEquals("PritaRexRouter", top)
        click(list(R.id.rv_view_pritarex_plans).getChildAt(1))
        click(R.id.btn_default_dialog_positive)
        waitUntil { active() == listOf(false, true) }
        assertEquals(listOf(false, true), active())
        // Tapping the toolbar's first child is what returns to HomeRouter here, and the home label
        // then reflects the plan just accepted.
        click(activity.findViewById<ViewGroup>(R.id.tb_view_pritarex).getChildAt(0))
        assertEquals("HomeRouter", top)
        assertEquals("Way home", text(R.id.tv_home_tariff))
    }
}
