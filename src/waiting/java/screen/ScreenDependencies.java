package screen;

import freeride.FreeRideBuilder;
import m6.MoneyBuilder;
import returntrip.ReturnTripBuilder;

/**
 * The builders of the screens the home screen's buttons open (the orders one comes from
 * OrdersBuilderProvider).
 */
public interface ScreenDependencies {
    MoneyBuilder moneyBuilder();

    // TODO(hw7): optionsBuilder(), whose build().result has router and eventBus.
    // TODO(hw6): standsBuilder(), whose build().result has router, eventBus, stands and source.stands.
    FreeRideBuilder freeRideBuilder();

    ReturnTripBuilder returnTripBuilder();
}
