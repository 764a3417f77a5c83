package app.orders.flow

import android.content.Context
import app.repository.DriverRepository
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The orders presenter as the orders component provides it.
 */
class OrdersInteractor(mode: Int, context: Context, repository: DriverRepository, network: ApiProvider, bus: HiveBus) :
    OrdersPresenter(mode, context, repository, network, bus)
