/*
 * Draws a running ride's meter and order details and forwards button taps to the presenter.
 * onCreate binds the views, draws the order once with showOrder, calls presenter.onAttach and then
 * starts two collectors that each call showMeter: one on presenter.changes, one on every Ticker
 * tick, so times and fare move even when nothing else changes. onDestroy reverses this with
 * presenter.onDetach and unbinding. Order fields are drawn once, except the chat badge, which each
 * showMeter call refreshes.
 */
package ru.aldera.hivetaxidriverapp.ribs.quanetro

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.camera.ActionClickListener
import butterknife.ButterKnife
import butterknife.Unbinder
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import quanetro.QuanetroMeter
import quanetro.QuanetroPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ticker.Ticker
import util.MoneyFormatter
import view.binding.QuanetroBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The taximeter screen: the order's tariff, the ride's time, kilometres and speed, the fare, the
 * waiting time, the payment type and bonuses, redrawn every second; buttons switch waiting and
 * exempt, finish the ride, open a navigator, the menu and the order's chat.
 */
@SuppressLint("ViewConstructor")
class QuanetroView(binding: QuanetroBinding, presenter: QuanetroPresenter, context: Context) :
    BaseFrameLayout<QuanetroBinding, QuanetroPresenter>(binding, presenter, context) {
    /**
     * Reading any of these lateinit views before onCreate's bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var bonusCont: View
    lateinit var bonusValue: TextView
    lateinit var shortName: TextView
    lateinit var timeRoute: TextView
    lateinit var contRel: View
    lateinit var adressStart: TextView
    lateinit var kmRoute: TextView
    lateinit var speedRoute: TextView
    lateinit var rub: TextView
    lateinit var buttonStatusIdle: ImageView
    lateinit var buttonIdle: LinearLayout
    lateinit var ttIdleTimeOnValue: TextView
    lateinit var ttIdleTime: TextView
    lateinit var textTipeCost: TextView
    lateinit var contTipeCost: View
    lateinit var iconTipeCost: ImageView
    lateinit var buttonExempt: LinearLayout
    lateinit var infoWait: TextView
    lateinit var icTimeRoute: View
    lateinit var vConnectionState: ConnectionStateView
    lateinit var chatButtonFrameLayout: FrameLayout
    lateinit var chatImageView: AppCompatImageView
    lateinit var chatBadgeImageView: AppCompatImageView

    /**
     * Null until onCreate; onDestroy skips the unbind through ?. when onCreate never ran.
     */
    private var unbinder: Unbinder? = null
    // The route point the address line shows.
    private var addressIndex = 0

    override fun onCreate() {
        super.onCreate()
        unbinder = ButterKnife.bind(this)
        toolbar.setTitle(R.string.quanetro_title)
        // Routes back through the router only when it is a QuanetroRouter; with any other router
        // the tap does nothing.
        toolbar.onBackClickListener = { (presenter.router as? QuanetroRouter)?.onBackPressed() }
        chatButtonFrameLayout.setOnClickListener(ActionClickListener(this, 12))
        showOrder()
        presenter.onAttach()
        scope().launch { presenter.changes.collect { showMeter() } }
        scope().launch { Ticker.ticks.collect { showMeter() } }
    }

    override fun onDestroy() {
        // The presenter is detached before the views are unbound and before the base class tears
        // down.
        presenter.onDetach()
        unbinder?.unbind()
        super.onDestroy()
    }

    private fun showOrder() {
        val order = presenter.order ?: return
        // getOrNull and ?. turn a null route, an empty one or an index past its end into a null
        // address instead of an exception.
        adressStart.text = order.route?.getOrNull(addressIndex)?.address
        val bonus = order.bonus
        // A bonus of 0 or null hides the block; the text is still set for 0, since only null skips
        // it.
        bonusCont.visibility = if (bonus != null && bonus > 0) VISIBLE else GONE
        if (bonus != null) bonusValue.text = resources.getString(R.string.quanetro_bonus, MoneyFormatter.format("₽", BigDecimal.valueOf(bonus)))
        contTipeCost.visibility = if (order.paymentType == 0) GONE else VISIBLE
        // Type 0 hides the block; 1, 2 and 3 set its icon and text; any other value shows it with
        // the layout's icon and text.
        when (order.paymentType) {
            1 -> showPayment(R.drawable.ic_pay_by_cash, R.string.quanetro_pay_cash)
            2 -> showPayment(R.drawable.ic_pay_by_card, R.string.quanetro_pay_card)
            3 -> showPayment(R.drawable.ic_pay_by_partner, R.string.quanetro_pay_partner)
        }
        chatBadgeImageView.visibility = if (order.isChatJoined) VISIBLE else GONE
    }

    private fun showPayment(icon: Int, text: Int) {
        iconTipeCost.setImageResource(icon)
        textTipeCost.setText(text)
    }

    private fun showMeter() {
        // Hidden while location updates are active; otherwise shown only when not already shown,
        // so each redraw does not show it again.
        if (presenter.locationSource.hasActiveUpdates()) vConnectionState.hide()
        else if (!vConnectionState.shown) vConnectionState.showState(0)
        presenter.order?.let { chatBadgeImageView.visibility = if (it.isChatJoined) VISIBLE else GONE }
        val meter = presenter.meter
        // With no meter only the tariff line changes; time, fare and the rest keep their last
        // values.
        if (meter == null) {
            shortName.setText(R.string.quanetro_no_tariff)
            return
        }
        // One timestamp serves elapsed time, fare and waiting time, so they agree within a redraw.
        val now = System.currentTimeMillis()
        shortName.text = meter.tariff.name
        timeRoute.text = clock(meter.elapsedMillis(now))
        kmRoute.text = resources.getString(R.string.quanetro_km, meter.state.meters / 1000)
        speedRoute.text = resources.getString(R.string.quanetro_speed, meter.speedKmh)
        // Rounded to whole units half-up: 149.5 shows as 150 and 149.49 as 149.
        rub.text = MoneyFormatter.format("₽", BigDecimal.valueOf(meter.fare(now)).setScale(0, RoundingMode.HALF_UP))
        ttIdleTimeOnValue.text = clock(meter.waitMillis(now))
        buttonIdle.isSelected = meter.mode == QuanetroMeter.WAITING
        buttonStatusIdle.isActivated = meter.mode == QuanetroMeter.WAITING
        buttonExempt.isSelected = meter.mode == QuanetroMeter.STOPPED
        // The running check comes first, so a meter that is not running shows as finished whatever
        // its mode.
        infoWait.setText(
            when {
                !meter.isRunning() -> R.string.quanetro_info_finished
                meter.mode == QuanetroMeter.WAITING -> R.string.quanetro_info_waiting
                meter.mode == QuanetroMeter.STOPPED -> R.string.quanetro_info_stopped
                else -> R.string.quanetro_info_riding
            }
        )
    }

    private fun clock(millis: Long): String {
        val seconds = millis / 1000
        // 3,725,000 ms is 3725 s and gives "1:02:05"; hours are not capped, so 90,000 s gives
        // "25:00:00".
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** Shows the next point of the route in the address line. */
    fun onContRel() {
        val route = presenter.order?.route ?: return
        if (route.isEmpty()) return
        // Wraps around: with three points the index goes 0, 1, 2, 0.
        addressIndex = (addressIndex + 1) % route.size
        adressStart.text = route[addressIndex].address
    }

    fun onIdleButtonClicked() = presenter.toggleIdle()

    fun onExemptClicked() = presenter.toggleExempt()

    fun onFinishClicked() = presenter.finish()

    fun onNaviClicked() = presenter.openNavigator(context)

    fun onMenuClicked() = presenter.openMenu()
}
