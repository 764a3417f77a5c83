/*
 * Navigation action that, when routed, looks up the presenter from the router's component and asks
 * it to select the stored plan id.
 */
package pritarex;

import dialog.NavigationAction;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter;

public final class PlansSelectAction implements NavigationAction {
    public final int variant;
    public final PritaRexRouter router;
    public final String planId;

    public PlansSelectAction(PritaRexRouter pritaRexRouter, String str, int i) {
        this.variant = i;
        this.router = pritaRexRouter;
        this.planId = str;
    }

    @Override
    public final void route() {
        switch (this.variant) {
            case 0:
                ((PritaRexPresenter) this.router.component.getResult()).selectPlan(this.planId);
                return;
            default:
                ((PritaRexPresenter) this.router.component.getResult()).selectPlan(this.planId);
                return;
        }
    }
}
