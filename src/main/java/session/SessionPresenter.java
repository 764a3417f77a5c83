package session;

import android.content.res.Resources;

import orders.OrderManager;
import w9.DialogController;

/**
 * A session component's presenter: the driver's orders and the app's resources.
 */
public final class SessionPresenter extends DialogController {
    public final OrderManager orders;
    public final Resources resources;

    public SessionPresenter(OrderManager orders, Resources resources) {
        this.orders = orders;
        this.resources = resources;
    }
}
