/*
 * Shows the order-finish bottom sheet. It wires click handling for the bonus, total cost and
 * complete views, and redraws the receipt and bonuses each time the interactor's receipt and
 * bonuses flows emit. When online, a completion click sends a completion request over the socket.
 * When offline, it saves a JSON record of the completed order in shared preferences, removes the
 * order from storage and posts removal and close events on the bus. The cost and bonus clicks each
 * build an edit dialog from the router's component, and the result goes back to the router. The
 * holder is cast to OrderFinishInteractor everywhere, so it must be one.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderfinish

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.TextViewCompat
import binding.OrderFinishBinding
import com.google.gson.Gson
import com.intuit.sdp.R
import dialogs.DialogHolder
import editing.EditDialogParentComponent
import ui.updates.ActivityPresenterHolder
import finish.CostInputRestriction
import ui.updates.OrderFinishInteractor
import java.util.HashSet
import lifecycle.LifecycleScopeHelper.observe as observeFlow
import app.quanetro.registry.QuanetroRegistry
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderComplete
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.quanetro.CompletedOrder
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogRouter
import util.AppUtils

/**
 * Репрезентер завершения заказа
 */
@SuppressLint("ViewConstructor")
class OrderFinishView(
    binding: OrderFinishBinding,
    presenter: ActivityPresenterHolder,
    context: Context
) : BaseBottomSheet<OrderFinishBinding, ActivityPresenterHolder>(binding, presenter, context),
    View.OnClickListener {

    /**
     * Built once in init and returned by getContentView as the sheet's content view.
     */
    val progressBar: ProgressBar

    init {
        // A square spinner, 44sdp on each side, centred in a FrameLayout parent.
        this.progressBar = ProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen._44sdp),
                resources.getDimensionPixelSize(R.dimen._44sdp)
            ).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * The collapsed height is 47sdp in portrait and 40sdp in any other orientation. It is read
     * again on each access, so it follows configuration changes.
     */
    override val peekHeight: Int
        get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            resources.getDimensionPixelSize(R.dimen._47sdp)
        else
            resources.getDimensionPixelSize(R.dimen._40sdp)

    /**
     * Closes this sheet's own router, and the cast requires the interactor's router to be an
     * OrderFinishRouter.
     */
    override fun navigateBack() {
        Navigation.closeRouter(
            (holder as OrderFinishInteractor).requireRouter() as OrderFinishRouter,
            true
        )
    }

    override fun getContentView(): View = progressBar

    override fun isFullHeight() = false

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            // Uniform auto-size together with a single line shrinks the name text to fit one line
            // instead of wrapping it.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                owfName,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
            owfName.maxLines = 1
            // This view is the one listener for all three views, and onClick tells them apart by
            // view id.
            owfItemBonus.setOnClickListener(this@OrderFinishView)
            owfTotalCost.setOnClickListener(this@OrderFinishView)
            owfOrderComplete.setOnClickListener(this@OrderFinishView)
        }

        (holder as OrderFinishInteractor).run {
            // Each emission re-runs initUi or updateBonusesLayout, with this view passed to
            // observeFlow as the owner.
            observeFlow(this@OrderFinishView, receipt, this@OrderFinishView::initUi)
            observeFlow(this@OrderFinishView, bonuses, this@OrderFinishView::updateBonusesLayout)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            me.yugtaxi.driver.R.id.btn_view_order_finish -> {
                val interactor = holder as OrderFinishInteractor

                val orderId = interactor.orderId
                // Without an order id there is nothing to complete, so the sheet just closes.
                if (orderId == null) {
                    Navigation.closeRouter(
                        interactor.requireRouter() as OrderFinishRouter,
                        true
                    )
                    return
                }

                // An unknown order or a missing client quanetro makes the click do nothing.
                val order = interactor.dataManager.orders.getById(orderId) ?: return

                val result = order.quanetroClientView.get() ?: return
                // The online state is read once per click. The offline path never sends a request,
                // and the online path neither removes the order nor posts events here.
                if (interactor.connection.isOnline.value) {
                    // Sends the client tracker, the server tracker (or null when serverQuanetro
                    // finds none), the elapsed time in whole seconds, the total price and the
                    // current bonuses as a Float. For example, 95 400 ms elapsed is sent as 95.
                    WSOrderComplete.request(
                        WSOrderComplete.Request.ParamsOrderComplete(
                            orderId,
                            result.state
                                .tracker
                                .toList(),
                            OrderFinishInteractor.serverQuanetro(order)
                                ?.state
                                ?.tracker
                                ?.toList(),
                            (result.elapsedMillis() / 1000).toInt(),
                            interactor.totalPrice,
                            interactor.currentBonuses?.toFloat(),
                            null,
                            true
                        )
                    )
                } else {
                    val gson = Gson()

                    // Store the completed order locally
                    QuanetroRegistry.getInstance().run {
                        val price = interactor.totalPrice
                        val date = AppUtils.currentDateString()
                        // Records live in the private preferences file QuanetroList under the key
                        // completedOrders, as a set of JSON strings.
                        val mySharedPreferences: SharedPreferences =
                            App.instance.appModule.context.getSharedPreferences("QuanetroList", Context.MODE_PRIVATE)

                        // If the client quanetro reads null here, nothing is saved, but the order
                        // is still removed and the close events below are still posted.
                        val quanetroResult = order.quanetroClientView.get()
                        if (quanetroResult != null) {
                            // The server view may be null, and then the server tracker field in
                            // the record is null as well.
                            val calculatedResultToServer = order.quanetroServerView.get()
                            // Each record is a CompletedOrder serialised with Gson. Its trackers
                            // are already JSON strings, and it also holds the elapsed seconds, the
                            // price and the current date string.
                            val orderSortTypes = CompletedOrder(
                                order.id,
                                quanetroResult.state.tracker.toList().run(gson::toJson),
                                calculatedResultToServer
                                    ?.state
                                    ?.tracker
                                    ?.toList()
                                    ?.run(gson::toJson),
                                (quanetroResult.elapsedMillis() / 1000).toInt(),
                                price,
                                date
                            ).run(gson::toJson)

                            // A fresh set is written because the set returned by getStringSet must
                            // not be modified. Being a set, it keeps a record equal to an already
                            // stored string only once.
                            val newHashSet = HashSet<String>()
                            val storedOrders = mySharedPreferences.getStringSet("completedOrders", HashSet<String>())
                            newHashSet.add(orderSortTypes)
                            newHashSet.addAll(storedOrders.orEmpty())
                            // apply writes asynchronously, so the record may not be on disk yet
                            // when the bus events below are posted.
                            mySharedPreferences.edit().putStringSet("completedOrders", newHashSet).apply()
                        }
                    }

                    // Offline, the order leaves local storage at once, and listeners learn of it
                    // only through the two bus events.
                    interactor.orderStorage.remove(order)
                    interactor.bus.post(BusOrderRemoved(order.id, 2))
                    interactor.bus.post(BusOrderClosed(order.id, 5))
                }
            }
            me.yugtaxi.driver.R.id.iv_view_order_finish_edit_total_cost -> {
                (holder as OrderFinishInteractor).apply {
                    // Starts from the edited total when one exists, otherwise from the original
                    // total. With no totals, the click does nothing.
                    val cost = totals?.run { editedTotal ?: total } ?: return

                    val router = requireRouter() as OrderFinishRouter
                    val costText = cost.toString()
                    // The restriction mode picks the error text: GREATER and LESS each get their
                    // own message, and any other mode gets the generic invalid-input message.
                    val restriction = costLimit.mode()
                    val context = Navigation.currentContext()
                    val title = context.getString(me.yugtaxi.driver.R.string.view_order_finish_total_cost_editing)
                    val component = router.component
                    // Input is checked by validateCostInput on the interactor of the router's
                    // component, not on this holder.
                    val validator = component.interactor()::validateCostInput
                    val errorText = context.getString(
                        when (restriction) {
                            CostInputRestriction.GREATER -> {
                                me.yugtaxi.driver.R.string.view_order_finish_cost_input_error_greater
                            }
                            CostInputRestriction.LESS -> {
                                me.yugtaxi.driver.R.string.view_order_finish_cost_input_error_less
                            }
                            else -> {
                                me.yugtaxi.driver.R.string.view_order_finish_cost_input_error_invalid
                            }
                        }
                    )
                    // The parser accepts a comma as the decimal separator, so "150,5" becomes
                    // 150.5. Text that still fails to parse yields null.
                    val params = DialogHolder.editDialogParams(
                        title,
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        costText,
                        { text ->
                            text?.replace(',', '.')?.toBigDecimalOrNull()
                        },
                        validator,
                        null,
                        null,
                        errorText,
                        { value -> router.onTotalCostEdited(value) }
                    )
                    // The router's component must also be an EditDialogParentComponent. The built
                    // dialog component gets a new router with its own tag, and that router is
                    // given to the dialog's interactor before it opens.
                    val editComponent = (component as EditDialogParentComponent)
                        .editDialogBuilder()
                        .params(params)
                        .build()
                    val editRouter = EditDialogRouter(editComponent)
                    editRouter.tag = "tag_dialog_edit_total_cost"
                    val editInteractor = editComponent.interactor()
                    editInteractor.router = editRouter
                    Navigation.openRouter(editRouter, false)
                }
            }
            me.yugtaxi.driver.R.id.iv_view_order_finish_bonuses_edit -> {
                (holder as OrderFinishInteractor).apply {
                    // Both the current bonuses and the initial amount must be present, or the
                    // click does nothing. The current value is converted to Int for the starting
                    // text.
                    val currentBonus = currentBonuses?.toInt() ?: return
                    val maxAmountOfPoints = initialBonuses ?: return

                    val router = requireRouter() as OrderFinishRouter
                    val bonusText = currentBonus.toString()
                    val maxText = maxAmountOfPoints.toString()
                    val title = Navigation.currentContext()
                        .getString(me.yugtaxi.driver.R.string.view_order_finish_bonuses_editing)
                    val component = router.component
                    // Bonus input is checked by isValidBonusInput on the component's interactor.
                    val validator = component.interactor()::isValidBonusInput
                    // The initial amount is formatted into the error message.
                    val errorText = Navigation.currentContext().getString(
                        me.yugtaxi.driver.R.string.view_order_finish_bonus_input_error_greater,
                        maxText
                    )
                    // The dialog takes signed numeric input. toBigDecimalOrNull turns any
                    // non-number into null.
                    val params = DialogHolder.editDialogParams(
                        title,
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
                        bonusText,
                        { text -> text?.toBigDecimalOrNull() },
                        validator,
                        null,
                        null,
                        errorText,
                        { value -> router.onBonusesEdited(value) }
                    )
                    val editComponent = (component as EditDialogParentComponent)
                        .editDialogBuilder()
                        .params(params)
                        .build()
                    val editRouter = EditDialogRouter(editComponent)
                    // A tag distinct from the cost dialog's tag, so the two dialogs can be told
                    // apart.
                    editRouter.tag = "tag_dialog_edit_bonuses"
                    val editInteractor = editComponent.interactor()
                    editInteractor.router = editRouter
                    Navigation.openRouter(editRouter, false)
                }
            }
        }
    }
}
