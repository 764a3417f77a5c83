/*
 * Builds the options screen's component: each build makes a new presenter on the builder's event
 * bus.
 */
package optionsmodel;

import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

/**
 * Builds the options screen's component.
 */
public final class OptionsScreenBuilder {
    private final HiveBus eventBus;

    public OptionsScreenBuilder(HiveBus eventBus) {
        this.eventBus = eventBus;
    }

    public OptionsComponent build() {
        return new OptionsComponent(new OptionsPresenter(eventBus));
    }
}
