/*
 * Checks the options screen of driver 1. The child seat starts on and the animals option is locked
 * off, so the home count reads 1. Tapping the first row turns it off on the server, and back on
 * home the count shows 0.
 */
package ru.aldera.hivetaxidriverapp.ribs.options

import android.view.ViewGroup
import android.widget.CompoundButton
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The car's options of driver-1: the child seat on, the animals locked off.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsTest : SignedInDriverTest() {
    @Test
    fun aTapSwitchesTheOptionOnTheServerAndTheHomeCountFollows() {
        waitUntil { text(R.id.tv_home_option_count) == "1" }
        click(R.id.cv_home_button_option)
        assertEquals("OptionsRouter", top)
        fun switch(row: Int) = list(R.id.rv_view_options).getChildAt(row).findViewById<CompoundButton>(R.id.sw_item_option)
        waitUntil { list(R.id.rv_view_options).childCount == 2 }
        assertEquals(listOf(true, false), (0..1).map { switch(it).isChecked })
        // The locked row is greyed and its tap switches nothing.
        click(list(R.id.rv_view_options).getChildAt(1))
        click(list(R.id.rv_view_options).getChildAt(0))
        waitUntil { !switch(0).isChecked }
        assertFalse(switch(1).isChecked)
        // The toolbar's first child is tapped as its back button.
        click(activity.findViewById<ViewGroup>(R.id.tb_view_options).getChildAt(0))
        assertEquals("HomeRouter", top)
        assertEquals("0", text(R.id.tv_home_option_count))
    }
}
