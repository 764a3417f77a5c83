package paging;

import app.factory.AppComponent;
import app.factory.DriverSettings2;
import app.factory.ModelBinding;
import app.orders.flow.OrdersPresenter;
import deps.DependencyBag;
import factory.FilterListComponent;
import feed.FeedBuilder;
import i6.MainComponent;
import scoped.ScopedComponent;
import scoped.ServiceSetter;

/**
 * Pagination or feed builder of an orders component under MainComponent; kind is the binding it
 * was made for. As the pagination builder it builds the filter screen's component for the orders
 * presenter it is given.
 */
public final class PageBinding implements ServiceSetter, FeedBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final ModelBinding orders;
    public final int kind;
    private OrdersPresenter presenter;

    public PageBinding(DriverSettings2 settings, MainComponent mainComponent, ModelBinding orders, int kind) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orders = orders;
        this.kind = kind;
    }

    @Override
    public ServiceSetter withPresenter(OrdersPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public ScopedComponent buildScopedComponent() {
        return new FilterListComponent((AppComponent) settings, mainComponent, orders, orders, new DependencyBag(), presenter);
    }
}
