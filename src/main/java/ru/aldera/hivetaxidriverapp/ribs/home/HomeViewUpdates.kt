/*
 * HomeView's public update functions each pass their value to the private render helper. The
 * helper builds a CaseViewUpdater for HomeView with that function's own case number and invokes
 * it. isInitialUpdate stores its flag inverted, in HomeView's initialized field.
 */
package ru.aldera.hivetaxidriverapp.ribs.home

import homestate.ByTheWayState
import homestate.ConnectionState
import homestate.DriverBannerInfo
import homestate.DriverCarInfo
import homestate.DriverStatsInfo
import homestate.ParkingState
import homestate.TariffInfo
import ui.updates.CaseViewUpdater

// HomeView's renderers: each one draws its state through its case of CaseViewUpdater.

// True until the first shift-switch update has been drawn.
var HomeView.isInitialUpdate: Boolean
    get() = !initialized
    set(value) {
        // Setting true clears initialized, so the getter reads back the value just set.
        initialized = !value
    }

/**
 * A new CaseViewUpdater is built on every call. Across the callers only the last argument differs,
 * running from 3 to 15.
 */
private fun HomeView.render(case: Int, value: Any?) {
    CaseViewUpdater(2, this, HomeView::class.java, null, null, 0, case).invoke(value, null)
}

fun HomeView.updateStandInfo(state: ParkingState) = render(3, state)

fun HomeView.updateButtonOptions(text: String?) = render(4, text)

fun HomeView.updatePrinonoStatus(enabled: Boolean) = render(5, enabled)

// No unread news shows no badge.
fun HomeView.updateUnreadNewsCount(count: Int?) = render(6, count?.takeIf { it > 0 }?.toString())

/**
 * A null state draws nothing, so the view keeps what it last showed for this case.
 */
fun HomeView.updateConnectionState(state: ConnectionState?) {
    if (state != null) render(7, state)
}

fun HomeView.updateShiftSwitchState(online: Boolean) = render(8, online)

fun HomeView.updateDriverInfo(info: DriverBannerInfo) = render(9, info)

fun HomeView.updateCarInfo(info: DriverCarInfo) = render(10, info)

fun HomeView.updButtonPlan(info: TariffInfo) = render(11, info)

fun HomeView.updateFreeRideState(enabled: Boolean) = render(12, enabled)

/**
 * As with the connection state, null is skipped rather than drawn.
 */
fun HomeView.updateReturnTripState(state: ByTheWayState?) {
    if (state != null) render(13, state)
}

fun HomeView.updateButtonOrders(stats: DriverStatsInfo) = render(14, stats)

fun HomeView.updateDriverBalance(balance: String?) = render(15, balance)
