/*
 * After a 500 ms delay, switches the view pager between pages 0 and 2.
 */
package app.orders.flow

import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

class OrdersTabSwitcher(private val view: OrdersView) {
    suspend fun switch() {
        delay(500)
        val currentPage = view.binding.viewPager.currentItem
        val binding = view.binding
        val presenter = view.holder
        // Leaves page 2 when history is empty or current orders exist; goes from 0 to 2 when only
        // history has orders.
        if (currentPage == 2 && (presenter.historyOrders.isEmpty() || !presenter.currentOrders.isEmpty())) {
            binding.viewPager.currentItem = 0
        } else if (binding.viewPager.currentItem == 0 && presenter.currentOrders.isEmpty() && !presenter.historyOrders.isEmpty()) {
            binding.viewPager.currentItem = 2
        }
    }

}
