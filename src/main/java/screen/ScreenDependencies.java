package screen;

import freeride.FreeRideBuilder;
import m6.MoneyBuilder;
import optionsmodel.OptionsScreenBuilder;
import returntrip.ReturnTripBuilder;
import stands.StandComponentBuilder;

/**
 * The builders of the screens the home screen's buttons open (the orders one comes from
 * OrdersBuilderProvider).
 */
public interface ScreenDependencies extends StandComponentBuilder {
    MoneyBuilder moneyBuilder();

    OptionsScreenBuilder optionsBuilder();

    FreeRideBuilder freeRideBuilder();

    ReturnTripBuilder returnTripBuilder();
}
