package m6

import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the money screen's component.
 */
class MoneyBuilder(private val eventBus: HiveBus) {
    fun build() = OrderItem(eventBus)
}
