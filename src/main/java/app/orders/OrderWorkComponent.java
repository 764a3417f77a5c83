package app.orders;

import app.contracts.Wrappable;
import app.dialog.DialogFactory;
import app.factory.OrderWorkScope;
import app.factory.RouteRequest;

/**
 * The order-in-work screen's component: its result is the order work's presenter.
 */
public interface OrderWorkComponent extends Wrappable {
    RouteRequest createRequest();

    DialogFactory createBuilder();

    OrderWorkScope createScope();

    OrderWorkScope createComponent();
}
