/*
 * Builds order, ride and item components under a PrinonoRequest parent from one stored id. A
 * setter boxes the id into requestId and returns this, typed as the builder interface it belongs
 * to. Each build then passes requestId to Preconditions.checkType, makes a fresh options object
 * and constructs its component from context, factory, parent and the id.
 */
package app.factory;

import app.network.MapPoint;
import app.options.RouteOptions;
import app.orders.OrderWorkBuilder;
import app.orders.OrderWorkComponent;
import app.ride.RideBuilder;
import app.ride.RideComponent;
import app.ribs.factories.ItemBuilder;
import app.ribs.factories.ItemComponent;
import app.util.Preconditions;

/**
 * All three setters share requestId, so the last one called wins. Every built component also
 * receives the parent PrinonoRequest.
 */
public final class ListRequestBuilder implements OrderWorkBuilder, RideBuilder, ItemBuilder {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    /**
     * Null until any setter runs.
     */
    public Long requestId;
    public final PrinonoRequest parent;

    public ListRequestBuilder(DriverSettings2 driverSettings2, ComponentFactory parentBuilderRef, PrinonoRequest parentComp) {
        this.context = driverSettings2;
        this.factory = parentBuilderRef;
        this.parent = parentComp;
    }

    @Override
    public RideComponent buildRequest() {
        // Example: setRequestId(4) followed by setEndId(9) leaves requestId at 9, so this builds
        // with 9.
        Preconditions.checkType(requestId, Long.class);
        RouteOptions routeOptions = new RouteOptions();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        PrinonoRequest prinonoRequest = parent;
        // PrinonoRideRequest takes settings, factory, parent, options and id in that order.
        return new PrinonoRideRequest(driverSettings2, requestBuilderRef, prinonoRequest, routeOptions, l);
    }

    @Override
    public RideBuilder setEndId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public ItemBuilder setPageId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public ItemComponent buildItem() {
        Preconditions.checkType(requestId, Long.class);
        // buildItem is the one build here that uses a MapPoint instead of RouteOptions.
        MapPoint mapPoint = new MapPoint();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        PrinonoRequest prinonoRequest = parent;
        return new PrinonoItemRequest(driverSettings2, requestBuilderRef, prinonoRequest, mapPoint, l);
    }

    @Override
    public OrderWorkComponent buildOrders() {
        Preconditions.checkType(requestId, Long.class);
        RouteOptions routeOptions = new RouteOptions();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        PrinonoRequest prinonoRequest = parent;
        // This picks ServiceFactory's PrinonoRequest constructor, so the result has kind 1.
        return new ServiceFactory(driverSettings2, requestBuilderRef, prinonoRequest, routeOptions, l);
    }

    @Override
    public OrderWorkBuilder setRequestId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }
}
