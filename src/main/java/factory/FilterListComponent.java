/*
 * Keeps the orders filter screen's parents, a dependency bag and the orders presenter. On the
 * first getResult it builds one FilterListPresenter from a filter repository, a config provider
 * and that orders presenter, and the repository and config provider both read the app's
 * preferences. interactor() goes through getResult, so both return the same instance. Acting as a
 * FilterEditorParent, it also hands out filter editor builders with itself as their parent.
 */
package factory;

import app.factory.AppComponent;
import app.filter.FilterListPresenter;
import app.filtereditor.FilterEditorBuilder;
import app.orders.flow.OrdersComponent;
import app.orders.flow.OrdersPresenter;
import config.ConfigProvider;
import deps.DependencyBag;
import repository.FilterRepository;
import scoped.ScopedComponent;
import view.binding.BindingBuilder;

/**
 * The orders filter screen's component, built for the orders presenter whose filter state it follows; parent and child are the orders component's parent pair.
 */
public final class FilterListComponent implements ScopedComponent, FilterEditorParent {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object child;
    public final OrdersComponent orders;
    public final DependencyBag dependencies;
    public final OrdersPresenter presenter;
    private FilterListPresenter result;

    public FilterListComponent(AppComponent appComponent, Object parent, Object child, OrdersComponent orders, DependencyBag dependencies, OrdersPresenter presenter) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.child = child;
        this.orders = orders;
        this.dependencies = dependencies;
        this.presenter = presenter;
    }

    @Override
    public FilterListPresenter getResult() {
        if (result == null) {
            // Both wrappers are new objects built over the same appComponent.preferences, and the
            // presenter receives them together with the orders presenter.
            result = new FilterListPresenter(new FilterRepository(appComponent.preferences), new ConfigProvider(appComponent.preferences), presenter);
        }
        return result;
    }

    @Override
    public FilterListPresenter interactor() {
        return getResult();
    }

    // The editor's builder; buildTransfer needs no orders binding.
    @Override
    public FilterEditorBuilder filterEditorBuilder() {
        // Each call returns a new builder, with this component in its parent slot.
        return new BindingBuilder(appComponent, null, null, this, 0);
    }
}
