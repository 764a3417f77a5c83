/*
 * One callback whose branch is picked by kind, so owner, extra and view are cast to different
 * types in each branch. Kind 0 rebuilds the GpsPointsViewModel items, stores the picked location,
 * and emits the changed ids on the main dispatcher through SelectedItemsEmitter. It then shows the
 * spinner and launches HideAfterDelay to hide it again. Other kinds toggle the sort button and the
 * view's fabEnabled flag together.
 */
package app.geolist

import android.view.View

import geo.GeoListItem as GeoItem
import geo.GeoPoint
import app.orders.flow.OrdersPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import view.binding.OrdersLayoutBinding
import view.binding.ViewGeolistBinding

import ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistView
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

/**
 * Kind 0 applies a selected geo item id, other kinds show or hide the orders button.
 */
class OrdersCallback(
  private val owner: Any,
  private val extra: Any,
  private val view: Any,
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(o1: Any?) {
    when(kind) {
      0 -> {
        // The argument must be a Number here, or the cast throws.
        val id = (o1 as Number).toLong()
        val viewModel = owner as GpsPointsViewModel

        val changedIds = ArrayList<Long>()
        var selectedItem: GeoItem? = null
        // Mark only the item with the given id as selected and collect the ids whose state changed.
        viewModel.items.forEachIndexed { index, item ->
          val selected = item.id == id
          val updated = GeoItem(item.id, item.name, selected, item.location)
          viewModel.items[index] = updated
          // An id of 0 leaves selectedItem null, so the stored location is cleared.
          if (id != 0L && selected) {
            selectedItem = updated
          }
          // Example: item 5 was selected and id 7 arrives, so changedIds becomes 5 and 7, in list
          // order.
          if (selected != item.selected) {
            changedIds.add(item.id)
          }
        }
        viewModel.source.selectedLocation.set(selectedItem?.location?.let { GeoPoint(it.first, it.second) })
        viewModel.coroutineScope().launch(Dispatchers.Main, block = SelectedItemsEmitter(viewModel, changedIds))

        val binding = extra as ViewGeolistBinding
        binding.pbGeolistLoading.visibility = View.VISIBLE

        (view as GeolistView).viewScope().launch(block = HideAfterDelay(binding))
      }
      else -> {
        val hide = o1 as Boolean
        val binding = owner as OrdersLayoutBinding
        // The button is left untouched unless the first page is shown, the map is hidden and there
        // are current orders.
        if (binding.viewPager.currentItem == 0 && binding.mapContainer.visibility != View.VISIBLE &&
          !(extra as OrdersPresenter).currentOrders.isEmpty()) {
          val fab = binding.sortButton
          val ordersView = view as OrdersView
          if (hide) {
            fab.hide()
            ordersView.fabEnabled = false
          } else {
            fab.show()
            ordersView.fabEnabled = true
          }
        }
      }
    }
  }
}
