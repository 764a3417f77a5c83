/*
 * Checks the transactions list of driver 2, who has a single replenishment. The list drops to no
 * rows under the withdrawal filter and returns to one under replenishments, staying on the
 * transactions screen throughout.
 */
package ru.aldera.hivetaxidriverapp.ribs.money

import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The transactions of driver-2 of the stand-in server, whose only operation is one replenishment.
 */
@RunWith(RobolectricTestRunner::class)
class EmptyTransactionsTest : SignedInDriverTest() {
    override val driver = 2

    @Test
    fun aFilterWithNoOperationsGetsAnEmptyPageAndAnEmptyList() {
        click(R.id.cv_home_button_money)
        click(R.id.btn_money_transactions)
        waitUntil { list(R.id.rv_money_transactions).childCount == 1 }
        assertEquals(1, list(R.id.rv_money_transactions).childCount)
        click(R.id.ll_money_filter_withdrawal)
        // An empty page must clear the one row shown before, and the wait ends only once the list
        // has no children.
        waitUntil { list(R.id.rv_money_transactions).childCount == 0 }
        assertEquals(0, list(R.id.rv_money_transactions).childCount)
        click(R.id.ll_money_filter_replenishments)
        waitUntil { list(R.id.rv_money_transactions).childCount == 1 }
        assertEquals(1, list(R.id.rv_money_transactions).childCount)
        assertEquals("TransactionsRouter", top)
    }
}
