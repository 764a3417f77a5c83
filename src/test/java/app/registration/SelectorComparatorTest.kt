/*
 * Checks that SelectorComparator(0xD) sorts OrderItems on their alternate time alone: early has
 * the later time but the earlier alternate time, and it still sorts first.
 */
package app.registration

import orders.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectorComparatorTest {
    private fun item(time: String, altTime: String) = object : OrderItem {
        override fun getTime() = time
        override fun getExtraTime(): String? = null
        override fun getAltTime() = altTime
    }

    @Test
    fun byTheirAlternateTimesOrdersSortOnThoseTimesAlone() {
        val early = item("10:00", "09:00")
        val late = item("08:00", "11:00")
        assertEquals(listOf(early, late), listOf(late, early).sortedWith(SelectorComparator(0xD)))
    }
}
