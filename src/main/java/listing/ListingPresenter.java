package listing;

import android.content.res.Resources;

import kotlinx.coroutines.CoroutineDispatcher;
import orders.OrderManager;
import w9.DialogController;

/**
 * A listing's presenter: the driver's orders as its items, the arguments and options it was built
 * with, the app's resources and the dispatcher it loads on.
 */
public final class ListingPresenter extends DialogController {
    public final ListingArgs args;
    public final ListingOptions options;
    public final OrderManager orders;
    public final Resources resources;
    public final CoroutineDispatcher dispatcher;

    public ListingPresenter(ListingArgs args, ListingOptions options, OrderManager orders, Resources resources, CoroutineDispatcher dispatcher) {
        this.args = args;
        this.options = options;
        this.orders = orders;
        this.resources = resources;
        this.dispatcher = dispatcher;
    }
}
