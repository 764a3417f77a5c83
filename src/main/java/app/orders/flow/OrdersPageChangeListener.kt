package app.orders.flow

import androidx.viewpager2.widget.ViewPager2
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

/**
 * Follows the pager: styles the tab of the shown page, and polls the stands while the stand's page
 * is shown.
 */
class OrdersPageChangeListener(private val view: OrdersView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val polling = view.presenter.dialogHolder.isPolling
        when (position) {
            0 -> view.showOrdersTab(false)
            1 -> view.showStandsTab(false)
            else -> view.showHistoryTab(false)
        }
        if (position == 1) {
            if (!polling.getAndSet(true)) WSStandsGet.request()
        } else {
            polling.set(false)
        }
    }
}
