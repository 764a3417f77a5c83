package m6

import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The money screen's component: its result is the presenter.
 */
class OrderItem(eventBus: HiveBus) : Wrappable {
    private val presenter = MoneyPresenter(eventBus)

    override fun getResult(): MoneyPresenter = presenter
}
