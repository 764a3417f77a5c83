package stands

import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the stands screen's component.
 */
class StandsBuilder(private val eventBus: HiveBus, private val source: StandsRepository) {
    fun build() = StandsDependencies(StandsPresenter(eventBus, source))
}

/**
 * The stands screen's component, whose result is its presenter.
 */
class StandsDependencies(private val presenter: StandsPresenter) : Wrappable {
    fun interactor(): StandsPresenter = presenter

    override fun getResult(): StandsPresenter = presenter
}

/**
 * A component that the stands screen's component is built under.
 */
interface StandComponentBuilder {
    fun standsBuilder(): StandsBuilder
}
