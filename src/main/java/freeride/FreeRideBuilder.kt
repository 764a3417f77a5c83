package freeride

import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the free ride's component.
 */
class FreeRideBuilder(private val eventBus: HiveBus) {
    fun build() = FreeRideComponent(FreeRidePresenter(eventBus))
}

/**
 * The free ride's component, whose result is its presenter.
 */
class FreeRideComponent(private val presenter: FreeRidePresenter) : Wrappable {
    override fun getResult(): FreeRidePresenter = presenter
}
