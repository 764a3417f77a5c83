package hitchhikehistory

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryView
import kotlin.coroutines.Continuation

/**
 * Redraws the history list after each load; the placeholder shows while it is empty.
 */
class ItemsCollector(private val view: PrinonoHistoryView, completion: Continuation<*>?) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.ticketAdapter.notifyDataSetChanged()
        val empty = view.presenter.adapterSource.isEmpty()
        view.binding.placeholder.visibility = if (empty) View.VISIBLE else View.GONE
    }
}

/**
 * Shows the adapter's loading row while a page loads.
 */
class LoadingCollector(private val view: PrinonoHistoryView, completion: Continuation<*>?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        view.ticketAdapter.loading = value
    }
}

/**
 * Tells the driver that the history could not be loaded.
 */
class EventsCollector(private val view: PrinonoHistoryView, completion: Continuation<*>?) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        Toast.makeText(view.context, R.string.prinono_history_load_error, Toast.LENGTH_SHORT).show()
    }
}

/**
 * In the landscape grid, tickets take one column and the loading row the whole width.
 */
class HistorySpanSizeLookup(private val view: PrinonoHistoryView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = if (position < view.presenter.adapterSource.size) 1 else 2
}
