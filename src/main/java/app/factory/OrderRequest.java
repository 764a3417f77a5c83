/*
 * Builds an order-work component for one order id: a ServiceFactory is created whose parent is a
 * new RideRequest for the same id and options, and every OrderWorkComponent call is forwarded to
 * it.
 */
package app.factory;

import app.dialog.DialogFactory;
import app.options.RouteOptions;
import app.orders.OrderWorkComponent;
import w9.DialogController;

/**
 * The order work's component for an order id, built under a ride request of that id.
 */
public final class OrderRequest implements OrderWorkComponent {
    private final ServiceFactory orderWork;

    public OrderRequest(DriverSettings2 context, ComponentFactory factory, RouteOptions options, Long id) {
        // The id and options go to both the ride request and the service factory, so the two stay
        // tied to the same order.
        this.orderWork = new ServiceFactory(context, factory, new RideRequest(context, factory, options, id), options, id);
    }

    @Override
    public DialogController getResult() {
        return orderWork.getResult();
    }

    @Override
    public RouteRequest createRequest() {
        return orderWork.createRequest();
    }

    @Override
    public DialogFactory createBuilder() {
        return orderWork.createBuilder();
    }

    @Override
    public OrderWorkScope createScope() {
        // createScope and createComponent both come from the service factory, which decides
        // whether they differ.
        return orderWork.createScope();
    }

    @Override
    public OrderWorkScope createComponent() {
        return orderWork.createComponent();
    }
}
