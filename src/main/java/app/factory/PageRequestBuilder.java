/*
 * Builds five kinds of child components from one stored id and the shared settings and factory.
 * Each setter boxes its long into requestId and returns this as the builder interface it belongs
 * to, so the setters overwrite one another. Each build passes requestId to
 * Preconditions.checkType, creates a fresh options object and constructs its component. Queue and
 * page list get a MapPoint; orders and ride get RouteOptions.
 */
package app.factory;

import app.items.ItemOptions;
import app.orders.OrderWorkBuilder;
import app.ride.RideBuilder;
import app.ride.RideComponent;
import app.route.PageComponent;
import app.queue.QueueBuilder;
import app.queue.QueueComponent;
import app.timestamp.TimestampBuilder;
import app.util.Preconditions;
import app.network.MapPoint;
import app.options.RouteOptions;
import app.orders.OrderWorkComponent;
import app.timestamp.RouteComponent;
import app.route.RouteBuilder;

public final class PageRequestBuilder implements TimestampBuilder, QueueBuilder, OrderWorkBuilder, RideBuilder, RouteBuilder {
    public final DriverSettings2 context;
    /**
     * Null until a setter runs; for example, setStartId(5) then setEndId(9) leaves 9 for whichever
     * build follows.
     */
    public Long requestId;
    public final ComponentFactory factory;

    public PageRequestBuilder(DriverSettings2 driverSettings2, ComponentFactory requestBuilderRef) {
        this.context = driverSettings2;
        this.factory = requestBuilderRef;
    }

    @Override
    public QueueBuilder setTimestamp(long j) {
        // Writes the same field as the four other setters.
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public QueueComponent buildQueue() {
        Preconditions.checkType(requestId, Long.class);
        MapPoint mapPoint = new MapPoint();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        // ProfileRequest gets settings, factory, a new MapPoint and the id.
        return new ProfileRequest(driverSettings2, requestBuilderRef, mapPoint, l);
    }

    @Override
    public OrderWorkBuilder setRequestId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public OrderWorkComponent buildOrders() {
        Preconditions.checkType(requestId, Long.class);
        RouteOptions routeOptions = new RouteOptions();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        // Orders are built here as OrderRequest, with no parent, unlike in ListRequestBuilder.
        return new OrderRequest(driverSettings2, requestBuilderRef, routeOptions, l);
    }

    @Override
    public RideComponent buildRequest() {
        Preconditions.checkType(requestId, Long.class);
        RouteOptions routeOptions = new RouteOptions();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        // RideRequest receives a fresh RouteOptions and the current id; no parent is passed.
        return new RideRequest(driverSettings2, requestBuilderRef, routeOptions, l);
    }

    @Override
    public RouteBuilder setStartId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public PageComponent buildRequestList() {
        Preconditions.checkType(requestId, Long.class);
        MapPoint mapPoint = new MapPoint();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        // The PageRequest built here turns the id into its cached RouteFactory chain.
        return new PageRequest(driverSettings2, requestBuilderRef, mapPoint, l);
    }

    @Override
    public TimestampBuilder setId(long j) {
        // Returns this as a TimestampBuilder; the id still lands in the shared requestId.
        requestId = Long.valueOf(j);
        return this;
    }

    @Override
    public RouteComponent build() {
        Preconditions.checkType(requestId, Long.class);
        // Only this build uses ItemOptions, producing a PrinonoRequest.
        ItemOptions itemOptions = new ItemOptions();
        Long l = requestId;
        DriverSettings2 driverSettings2 = context;
        ComponentFactory requestBuilderRef = factory;
        return new PrinonoRequest(driverSettings2, requestBuilderRef, itemOptions, l);
    }

    @Override
    public RideBuilder setEndId(long j) {
        requestId = Long.valueOf(j);
        return this;
    }
}
