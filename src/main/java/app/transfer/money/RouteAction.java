/*
 * One NavigationAction class serves several dialog actions, picked by kind at construction. Kind 0
 * clears the recipient on the transfer screen, kind 1 refreshes the PritaRex screen, and every
 * other kind invokes target as a Callback2. target must have the type its kind expects, or route
 * throws ClassCastException.
 */
package app.transfer.money;

import callbacks.Callback2;

import dialog.NavigationAction;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;

public final class RouteAction implements NavigationAction {
    public final int kind;
    public final Object target;

    public RouteAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void route() {
        switch (this.kind) {
            case 0:
                ((TransferMoneyPresenter) ((TransferMoneyRouter) this.target).component.getResult()).clearRecipient();
                return;
            case 1:
                ((pritarex.PritaRexPresenter) ((PritaRexRouter) this.target).component.getResult()).refresh(null);
                return;
            case 2:
                ((Callback2) this.target).invoke();
                return;
            default:
                ((Callback2) this.target).invoke();
                return;
        }
    }
}
