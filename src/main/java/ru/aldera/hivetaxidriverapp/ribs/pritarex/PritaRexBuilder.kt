package ru.aldera.hivetaxidriverapp.ribs.pritarex

import app.contracts.Wrappable
import l4.DialogBuilder
import pritarex.PritaRexPresenter
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the paid plans screen's component.
 */
class PritaRexBuilder(private val eventBus: HiveBus) {
    fun build() = PritaRexComponent(PritaRexPresenter(eventBus))

    /**
     * A component that the paid plans screen can be built under.
     */
    interface ComponentBuilder {
        fun pritaRexBuilder(): PritaRexBuilder
    }
}

/**
 * The paid plans screen's component, whose result is its presenter; its dialogs are built under it.
 */
class PritaRexComponent(private val presenter: PritaRexPresenter) : Wrappable, DialogBuilder {
    override fun getResult(): PritaRexPresenter = presenter
}
