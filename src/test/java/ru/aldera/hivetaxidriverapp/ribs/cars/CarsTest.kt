/*
 * Covers the cars sheet opened from the drawer for driver-1, and, with no screen at all, how
 * CarListModel turns a car without a registration number into an item. The screen test expects the
 * plate spaced in the sheet's row but unspaced in the drawer once the car is picked.
 */
package ru.aldera.hivetaxidriverapp.ribs.cars

import android.widget.LinearLayout
import android.widget.TextView
import app.cars.CarListModel
import app.data.DriverData
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCarInfoResult
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The cars sheet that the drawer's car opens, with the Kia Rio A123BC123 of driver-1.
 */
@RunWith(RobolectricTestRunner::class)
class CarsTest : SignedInDriverTest() {
    @Test
    fun theSheetListsTheDriversCarsWithSpacedPlatesAndATapSelectsOne() {
        // The drawer shows the car only after the driver data has arrived, so the click waits for
        // it.
        waitUntil { text(R.id.tv_home_drawer_car_model) == "Kia Rio" }
        click(R.id.tv_home_drawer_car_model)
        waitUntil { top == "CarsRouter" }
        val rows = activity.findViewById<LinearLayout>(R.id.ll_cars_list)
        assertEquals(1, rows.childCount)
        assertEquals("Kia Rio", rows.getChildAt(0).findViewById<TextView>(R.id.carBrandModel).text.toString())
        // A123BC123 is spaced into its groups, A, 123, BC and 123, in the sheet's row.
        assertEquals("A 123 BC 123", rows.getChildAt(0).findViewById<TextView>(R.id.popup_reg_num).text.toString())
        click(rows.getChildAt(0))
        assertEquals("HomeRouter", top)
        assertEquals("A123BC123", text(R.id.tv_home_drawer_car_number))
    }

    @Test
    fun aCarWithoutAPlateIsListedWithAnEmptyOne() {
        val car = HRCarInfoResult.Car().apply { id = 12; brandName = "Lada"; modelName = "Granta"; regnum = "" }
        // An empty regnum must come through as an empty regNum, neither spaced nor dropped. The
        // DriverData lambda is a no-op.
        assertEquals("", CarListModel(DriverData(listOf(car)) {}).carItems.single().regNum)
    }
}
