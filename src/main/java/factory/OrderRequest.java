/*
 * Collects the app and root components, the car, trip and order scopes, a network config, a Long
 * timestamp and the order's finish data. It declares no methods and only keeps each argument in a
 * public final field, unchanged, so readers get exactly what it was built with.
 */
package factory;

import app.factory.AppComponent;
import app.factory.RootComponent;
import orderfinish.OrderFinishData;
import network.NetworkConfig;

/**
 * Order component built for a timestamp and the order's finish data.
 */
public final class OrderRequest {
    public final AppComponent appComponent;
    public final RootComponent rootComponent;
    public final CarProvider car;
    public final TripProvider trip;
    public final OrderProvider order;
    public final NetworkConfig network;
    public final Long timestamp;
    public final OrderFinishData finishData;

    public OrderRequest(AppComponent appComponent, RootComponent rootComponent, CarProvider car, TripProvider trip, OrderProvider order, NetworkConfig network, Long timestamp, OrderFinishData finishData) {
        this.appComponent = appComponent;
        this.rootComponent = rootComponent;
        this.car = car;
        this.trip = trip;
        this.order = order;
        this.network = network;
        this.timestamp = timestamp;
        this.finishData = finishData;
    }
}
