/*
 * Turns the received stands list into StandItems and publishes them as standsState.
 */
package app.orders.flow

import app.orders.model.StandItem
import app.orders.model.StandsList
import kotlinx.coroutines.yield
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList

class StandsListUpdater(private val event: BusGotStandsList, private val presenter: OrdersPresenter) {
    suspend fun update() {
        yield()
        val list = event.list
        val position = presenter.dialogHolder.standsPosition
        val standItems = list.map { stand ->
            val coordinates = stand.polygon.coordinates
            // isMe marks the stand whose id matches dialogHolder.standsPosition.
            val isMe = position.id == stand.id
            val standName = stand.name
            // The matching stand shows position and queue size, so position 2 with queue 5 gives
            // "2 | 5"; other stands show only their queue size.
            val richComment = if (isMe) {
                "${position.position} | ${position.queueSize}"
            } else {
                stand.queueSize.toString()
            }
            StandItem(coordinates, isMe, standName, richComment)
        }
        presenter.standsState.value = StandsList(standItems)
    }

}
