/*
 * Each build call makes a new money component that shares this builder's bus and child factory.
 */
package m6

import app.factory.ComponentFactory
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the money screen's component.
 */
class MoneyBuilder(private val eventBus: HiveBus, private val children: ComponentFactory) {
    fun build() = MoneyComponent(eventBus, children)
}
