/*
 * Opens the payment picker from the money screen and follows its two routes. One is a
 * phone-and-amount bill that ends on a success screen. The other is a card form run as its own
 * activity, whose result comes back cancelled with status REJECTED.
 */
package ru.aldera.hivetaxidriverapp.ribs.money

import android.app.Activity
import android.view.View
import android.widget.EditText
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tinkoff.acquiring.sdk.PayFormActivity
import s9.t_2
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The money screen's top-up: the payment picker, then the QIWI bill or the card payment.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpTest : SignedInDriverTest() {
    @Before
    fun openPicker() {
        click(R.id.cv_home_button_money)
        waitUntil { activity.findViewById<View>(R.id.btn_money_add_balance) != null }
        click(R.id.btn_money_add_balance)
        assertEquals("PaymentsRouter", top)
    }

    // Taps the picker's row of that name.
    private fun pick(name: Int) {
        val found = ArrayList<View>()
        // Rows are found by their visible text, searched from the activity's content root. The row
        // itself is the text view's parent, so the click goes there.
        activity.findViewById<View>(android.R.id.content).findViewsWithText(found, activity.getString(name), View.FIND_VIEWS_WITH_TEXT)
        click(found.first().parent as View)
        // The picker closes asynchronously. Waiting here keeps the caller's next top check from
        // still seeing PaymentsRouter.
        waitUntil { top != "PaymentsRouter" }
    }

    @Test
    fun aQiwiBillGoesToThePickedPhone() {
        pick(R.string.payments_qiwi)
        assertEquals("QiwiPhoneRouter", top)
        activity.findViewById<EditText>(R.id.qiwi_phone_edit).setText("9181234567")
        click(R.id.qiwi_phone_next)
        assertEquals("QiwiBillRouter", top)
        activity.findViewById<EditText>(R.id.amount_edit_cost).setText("300")
        click(R.id.amount_buttonOne)
        waitUntil { top == "QiwiSuccessRouter" }
        assertEquals("QiwiSuccessRouter", top)
    }

    @Test
    fun aCardPaymentStaysUnpaid() {
        pick(R.string.payments_card)
        // The intent the picker started is built into the form activity by hand, since Robolectric
        // does not launch started activities.
        val form = Robolectric.buildActivity(PayFormActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val card = form.supportFragmentManager.findFragmentById(R.id.content_frame) as t_2
        card.f.numberInput.setText("4242 4242 4242 4242")
        card.f.expiryInput.setText("12/30")
        card.f.cvcInput.setText("123")
        click(card.pay)
        waitUntil { form.isFinishing }
        // The payment with these card details is not completed: the form finishes with
        // RESULT_CANCELED and a REJECTED status in its result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).resultCode)
        assertEquals("REJECTED", shadowOf(form).resultIntent.getStringExtra("status"))
    }
}
