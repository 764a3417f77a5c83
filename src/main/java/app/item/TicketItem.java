package app.item;

import app.contracts.Holder;
import app.contracts.Router;

import w9.DialogController;

/**
 * The QIWI success screen's presenter: it only knows its router.
 */
public final class TicketItem extends DialogController implements Holder {
    public Router getRouter() {
        return router;
    }
}
