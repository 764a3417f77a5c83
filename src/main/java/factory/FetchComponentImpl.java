/*
 * Carries the app and main components, the order-finish binding, payment params, a dependency bag
 * and the Long it was built for, each in a public final field. It builds nothing itself, so code
 * built under it reads these inputs straight from the fields. The constructor keeps every argument
 * as given and checks none for null.
 */
package factory;

import app.factory.AppComponent;
import app.factory.OrderFinishBinding;
import deps.DependencyBag;
import fetch.FetchComponent;
import i6.MainComponent;

/**
 * Fetch component under the main component's order-finish scope, built for a long value.
 */
public final class FetchComponentImpl implements FetchComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final PaymentParams params;
    public final DependencyBag dependencies;
    public final Long value;

    public FetchComponentImpl(AppComponent appComponent, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, PaymentParams params, DependencyBag dependencies, Long value) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.params = params;
        this.dependencies = dependencies;
        this.value = value;
    }
}
