package scoped;

import app.orders.flow.OrdersPresenter;
import pagination.PaginationBuilder;

/**
 * An orders component's pagination builder: takes the orders presenter whose filter state it
 * follows, then builds the filter screen's component.
 */
public interface ServiceSetter extends PaginationBuilder {
    ServiceSetter withPresenter(OrdersPresenter presenter);

    ScopedComponent buildScopedComponent();
}
