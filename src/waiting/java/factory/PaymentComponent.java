package factory;

import app.factory.AppComponent;
import app.factory.SwitchBinding;
import app.orders.flow.OrdersPresenter;
import deps.DependencyBag;
import scoped.ScopedComponent;

/**
 * The orders filter screen's component, built for the orders presenter whose filter state it follows; parent and child are the orders component's parent pair.
 */
public final class PaymentComponent implements ScopedComponent {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object child;
    public final SwitchBinding orders;
    public final DependencyBag dependencies;
    public final OrdersPresenter presenter;

    public PaymentComponent(AppComponent appComponent, Object parent, Object child, SwitchBinding orders, DependencyBag dependencies, OrdersPresenter presenter) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.child = child;
        this.orders = orders;
        this.dependencies = dependencies;
        this.presenter = presenter;
    }
}
