/*
 * Handles clicks on the offer screen's buttons, and the action code fixed at construction decides
 * what a click does. Action 0 accepts: if the order is gone from the store the screen closes,
 * otherwise an offer is accepted by its offer id or a plain order is requested by its order id.
 * Action 1 declines an offer outright, but for a plain order it first shows a yes/no confirmation
 * dialog. Any other code closes the screen with true.
 */
package app.offer.ui;

import android.content.Context;
import android.view.View;

import callbacks.Callback2;

import k.DialogFactory;

import l4.DialogBuilder;
import l4.DialogPresenter;

import m4.DialogParams;

import me.yugtaxi.driver.R;

import orders.OrderStore;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderOfferAccept;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderOfferDecline;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferRouter;
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferView;

import w9.DialogController;

import app.contracts.Router;
import app.contracts.Wrappable;

public final class OfferButtonListener implements View.OnClickListener {
    public final int action;
    public final OfferView view;

    public OfferButtonListener(OfferView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        BaseFrameLayout baseFrameLayout = this.view;
        // The interactor comes from the stored view field. The clicked View parameter is not read.
        switch (action) {
            case 0: {
                OfferInteractor offerInteractor = (OfferInteractor) baseFrameLayout.interactor;
                OrderStore orderCloud = offerInteractor.repository.orders;
                long itemId = offerInteractor.orderId;
                // Looking the order up first means a vanished order closes the screen instead of
                // sending a request for it.
                if (orderCloud.findOrder(itemId) == null) {
                    offerInteractor.close(false);
                } else if (offerInteractor.isOffer()) {
                    WSOrderOfferAccept.request(offerInteractor.offerId);
                } else {
                    WSOrderTryTake.request(itemId);
                }
                return;
            }
            case 1: {
                OfferInteractor offerInteractor2 = (OfferInteractor) baseFrameLayout.interactor;
                if (offerInteractor2.repository.orders.findOrder(offerInteractor2.orderId) == null) {
                    offerInteractor2.close(false);
                } else if (offerInteractor2.isOffer()) {
                    WSOrderOfferDecline.request(offerInteractor2.offerId);
                    // A declined offer is closed at once, as a declined order is after its
                    // confirmation.
                    offerInteractor2.close(false);
                } else {
                    // A plain order is not declined here. A confirmation dialog is built and
                    // navigated to, and its action wraps a callback bound to the interactor with
                    // code 17.
                    Router offerRouter = (OfferRouter) offerInteractor2.getRouter();
                    Callback2 callback = new Callback2(offerInteractor2, 17);
                    Navigation.INSTANCE.getClass();
                    Context context = Navigation.getContext();
                    // The title and the reject question are joined with a newline into one
                    // message, and the two buttons use the yes and no strings.
                    DialogParams dialogParams = new DialogParams(context.getString(R.string.dialog_order_cancel_title) + "\n" + context.getString(R.string.order_do_reject), context.getString(R.string.yes), context.getString(R.string.no), new DialogCallbackAction(callback, 1), null);
                    Wrappable wrapWhenSet = DialogFactory.build((DialogBuilder) ((OfferRouter) offerRouter).dependency(), "builder", dialogParams);
                    Router defaultDialogRouter = new DefaultDialogRouter(wrapWhenSet);
                    defaultDialogRouter.tag = "DialogConfirmDeclineOrder";
                    DialogController controller = (DialogPresenter) wrapWhenSet.getResult();
                    controller.getClass();
                    // The presenter is linked to its dialog router before navigate is called.
                    controller.router = defaultDialogRouter;
                    Navigation.navigate(defaultDialogRouter, true);
                }
                return;
            }
            // Every action code other than 0 and 1 lands here.
            default: {
                ((OfferInteractor) baseFrameLayout.interactor).close(true);
                return;
            }
        }
    }
}
