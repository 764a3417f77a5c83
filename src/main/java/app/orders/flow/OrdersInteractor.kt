/*
 * Subclass of OrdersPresenter that redeclares all nine of its bus handlers with @Subscribe, each
 * passing the event unchanged to the parent's implementation. Constructor arguments go straight to
 * the parent, whose load registers this instance on the bus, so these overrides are the ones that
 * receive events.
 */
package app.orders.flow

import android.content.Context
import com.squareup.otto.Subscribe
import app.repository.DriverRepository
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersListChanged
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionBecome
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionGone
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The orders presenter as the orders component provides it. The bus finds only the handlers that
 * the registered object's own class declares, so they are declared again here.
 */
class OrdersInteractor(mode: Int, context: Context, repository: DriverRepository, network: ApiProvider, bus: HiveBus) :
    OrdersPresenter(mode, context, repository, network, bus) {
    /**
     * Added, updated and removed orders are each launched under the parent's list mutex, so they
     * apply one at a time.
     */
    @Subscribe
    override fun onBusOrderAdded(event: BusOrderAdded) = super.onBusOrderAdded(event)

    @Subscribe
    override fun onBusOrderUpdated(event: BusOrderUpdated) = super.onBusOrderUpdated(event)

    @Subscribe
    override fun onBusOrderRemoved(event: BusOrderRemoved) = super.onBusOrderRemoved(event)

    /**
     * A resent list drops the channel's rows from the last one back, so each removal's position
     * stays valid for the view.
     */
    @Subscribe
    override fun onBusOrdersListChanged(event: BusOrdersListChanged) = super.onBusOrdersListChanged(event)

    /**
     * Updates the stands from the event, then starts the next poll.
     */
    @Subscribe
    override fun onBusGotStandsList(event: BusGotStandsList) = super.onBusGotStandsList(event)

    @Subscribe
    override fun onBusLocationNewGood(event: BusLocationNewGood) = super.onBusLocationNewGood(event)

    /**
     * Runs synchronously: the state becomes NETWORK_ERROR unless the event reports connecting, in
     * which case it is recomputed from the last good fix.
     */
    @Subscribe
    override fun onBusConnectionStateChanged(event: BusConnectionStateChanged) = super.onBusConnectionStateChanged(event)

    /**
     * Stores the driver's queue place and reloads the stand's page.
     */
    @Subscribe
    override fun onStandsPositionBecome(event: WSMethodStandsPositionBecome) = super.onStandsPositionBecome(event)

    /**
     * Resets the queue place to id 0 and reloads the stand's page.
     */
    @Subscribe
    override fun onStandsPositionGone(event: WSMethodStandsPositionGone) = super.onStandsPositionGone(event)
}
