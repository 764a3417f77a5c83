package screen;

import app.orders.flow.OrdersComponentBuilder;
import freeride.FreeRideBuilder;
import m6.MoneyBuilder;
import returntrip.ReturnTripBuilder;

/**
 * The builders of the screens the home screen's buttons open.
 */
public interface ScreenDependencies {
    OrdersComponentBuilder ordersBuilder();

    MoneyBuilder moneyBuilder();

    // TODO(hw7): optionsBuilder(). TODO(hw6): standsBuilder().
    FreeRideBuilder freeRideBuilder();

    ReturnTripBuilder returnTripBuilder();
}
