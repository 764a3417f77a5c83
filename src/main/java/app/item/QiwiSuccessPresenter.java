package app.item;

import app.contracts.Holder;
import app.contracts.Router;

import w9.DialogController;

/**
 * The QIWI success screen's presenter: it only knows its router.
 */
public final class QiwiSuccessPresenter extends DialogController implements Holder {
    public Router getRouter() {
        return router;
    }
}
