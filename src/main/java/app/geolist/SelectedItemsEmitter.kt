/*
 * Sends the changed geo item ids to the view model's events when run as a coroutine block.
 */
package app.geolist

import kotlinx.coroutines.CoroutineScope

class SelectedItemsEmitter(
  private val viewModel: GpsPointsViewModel,
  private val items: ArrayList<Long>,
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.events.emit(items)
  }
}
