package app.filter

import adapter.FilterFooterItem
import adapter.FilterItem
import app.orders.flow.OrdersPresenter
import app.presentation.DialogController
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import orders.model.FilterTitle
import ru.aldera.hivetaxidriverapp.App
import filterstate.FilterTemplate
import repository.FilterRepository
import app.contracts.Holder as ListPresenter
import config.ConfigProvider as SettingsInteractor

class FilterListPresenter(
    val filterRepository: FilterRepository,
    val settings: SettingsInteractor,
    val viewHost: OrdersPresenter,
) : DialogController(), ListPresenter {

    /**
     * With replay 0, a collector that subscribes later receives only lists emitted after it
     * starts.
     */
    val itemsStream = MutableSharedFlow<ArrayList<Any>>(replay = 0, extraBufferCapacity = 1)

    // The list the view shows when it opens; itemsStream brings the later ones.
    val filterList = AtomicReference(ArrayList<Any>())

    /**
     * Shows the active template's name and values in the orders screen's filter bar, or that the
     * filter is off.
     */
    fun showFilter() {
        val filter = filterRepository.getFilter()
        val item = filter.items.find { it.isActive }?.let { buildItems(arrayListOf(it))[0] as FilterItem }
        val context = App.instance
        viewHost.filterState.value = if (filter.enabled && item != null) {
            FilterTitle(item.title.orEmpty(), filterDetails(item, context))
        } else {
            FilterTitle(context.getString(R.string.view_filters_list_title), context.getString(R.string.view_filters_list_off))
        }
    }

    // The filter was turned on or off: the filter bar and the orders pages follow.
    fun reload() {
        showFilter()
        viewHost.interactorScope().launch { viewHost.refreshOrders() }
    }

    /**
     * Maps the filter templates to list items and appends the footer item.
     */
    fun buildItems(items: ArrayList<FilterTemplate>): ArrayList<Any> {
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
