package m6

import app.contracts.Wrappable
import app.factory.ComponentFactory
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The money screen's component: its result is the presenter.
 */
class MoneyComponent(eventBus: HiveBus, children: ComponentFactory) : Wrappable {
    private val presenter = MoneyPresenter(eventBus, children)

    override fun getResult(): MoneyPresenter = presenter
}
