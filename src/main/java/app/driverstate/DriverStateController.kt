package app.driverstate

import config.ConfigProvider
import orders.OrderManager
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The driver's state as a screen follows it: his orders, the session's settings and the bus.
 */
class DriverStateController(val orderManager: OrderManager, val config: ConfigProvider, val bus: HiveBus)
