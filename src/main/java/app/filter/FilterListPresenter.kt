package app.filter

import adapter.FilterFooterItem
import adapter.FilterItem
import app.orders.flow.OrdersPresenter
import base.DialogController
import kotlinx.coroutines.flow.MutableSharedFlow
import filterstate.TransferMoneyState
import repository.FilterRepository
import rib.ListPresenter
import settings.SettingsInteractor

class FilterListPresenter(
    val filterRepository: FilterRepository,
    val settings: SettingsInteractor,
    val viewHost: OrdersPresenter,
) : DialogController(), ListPresenter {

    /**
     * With replay 0, a collector that subscribes later receives only lists emitted after it
     * starts.
     */
    val itemsStream = MutableSharedFlow<ArrayList<Any>>(replay = 0)

    /**
     * Maps the filter templates to list items and appends the footer item.
     */
    fun buildItems(items: ArrayList<TransferMoneyState>): ArrayList<Any> {
        // Empty input still yields a list holding just the footer item.
        val result = ArrayList<Any>()

        result.addAll(
            items.map {
                FilterItem(
                    id = it.id,
                    title = it.name,
                    distance = if (settings.isEnabled("config.name.allow_filter_by_distance") && it.hasDistance) {
                        it.distance.toString()
                    } else {
                        null
                    },
                    amount = if (settings.isEnabled("config.name.allow_filter_by_cost") && it.hasCost) {
                        "${it.cost} \u20bd"
                    } else {
                        null
                    },
                    isCard = if (settings.isEnabled("config.name.allow_filter_by_payment_type") && it.hasPaymentType) {
                        // Any payment type other than "cash" is shown as card.
                        it.paymentType != "cash"
                    } else null,
                    isActive = it.isActive
                )
            }
        )
        // The footer is always the last entry.
        result.add(FilterFooterItem)

        return result
    }
}
