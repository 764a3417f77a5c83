/*
 * Holds the paid plans screen's state in flows. Plan lists arrive as bus events and are turned
 * into rows with none selected. showPlans then publishes the rows to plans. An activation event
 * asks the server for the list again, so a new list event follows. Picking a plan goes through
 * confirmPlan's yes/no dialog. selectPlan marks one row and launches PlansActivationSuspend on the
 * presenter's main scope. close unregisters from the bus, cancels that scope and closes the
 * screen.
 */
package pritarex;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.contracts.Router;

import k.DialogFactory;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import l4.DialogBuilder;
import l4.DialogComponent;

import m4.DialogParams;

import me.yugtaxi.driver.R;

import plans.NamedItem;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexList;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexList;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter;

import w9.DialogController;

/**
 * The paid plans screen's presenter: the plans on offer, whether one is active, and the plan being
 * activated.
 */
public final class PritaRexPresenter extends DialogController {
    public final HiveBus eventBus;
    /**
     * Starts as an empty list, so collectors have a value before the first list event arrives.
     */
    public final MutableStateFlow<List<NamedItem>> plans = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public final MutableStateFlow<Boolean> planActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public String pendingPlanId;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * The rows last built; showPlans publishes this same reference. Both builders make a new list
     * instead of editing the old one, so the flow sees a new value each time.
     */
    private List<NamedItem> received = new ArrayList<>();

    public PritaRexPresenter(HiveBus eventBus) {
        this.eventBus = eventBus;
    }

    public Router getRouter() {
        return router;
    }

    @Subscribe
    public void onPlansList(BusPritaRexList event) {
        ArrayList<NamedItem> items = new ArrayList<>();
        boolean active = false;
        // A null plans field gives no rows and planActive false.
        if (event.plans != null) {
            for (WSPritaRexList.Plan plan : event.plans) {
                items.add(new NamedItem(plan.id, plan.name, plan.description, plan.active, false));
                // planActive becomes true when any plan is active. For example, plans flagged
                // false, true, false give true.
                active = active || plan.active;
            }
        }
        received = items;
        planActive.setValue(active);
        showPlans();
    }

    /**
     * A plan was activated: the list is asked for again, with the new plan marked active.
     */
    @Subscribe
    public void refresh(BusPritaRexGetActive event) {
        WSPritaRexList.request();
    }

    public void showPlans() {
        plans.setValue(received);
    }

    /**
     * Asks whether to activate the plan; yes selects and activates it, no clears the selection.
     */
    public void confirmPlan(NamedItem plan) {
        PritaRexRouter pritaRexRouter = (PritaRexRouter) router;
        DialogParams params = new DialogParams(
                Navigation.getContext().getString(R.string.pritarex_activate_message, plan.name),
                Navigation.getContext().getString(R.string.yes),
                Navigation.getContext().getString(R.string.no),
                () -> {
                    // Yes hands the plan's id to PlansSelectAction and routes it.
                    new PlansSelectAction(pritaRexRouter, plan.id, 0).route();
                    return Unit.INSTANCE;
                },
                () -> {
                    // No clears pendingPlanId first, then launches the same PlansActivationSuspend
                    // work that selectPlan launches.
                    pendingPlanId = null;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlansActivationSuspend(this, null));
                    return Unit.INSTANCE;
                });
        DialogComponent dialog = DialogFactory.build((DialogBuilder) pritaRexRouter.component, "builder", params);
        DefaultDialogRouter dialogRouter = new DefaultDialogRouter(dialog);
        // The dialog's result gets its router before the router is shown.
        dialog.getResult().router = dialogRouter;
        Navigation.navigate(dialogRouter, false);
    }

    /**
     * Marks the plan selected and sends its activation.
     */
    public void selectPlan(String planId) {
        ArrayList<NamedItem> items = new ArrayList<>();
        for (NamedItem item : received) {
            // Copies each row and selects it only when its id equals planId. For example, ids a, b
            // with planId b give false, true; an id not in the list selects none.
            items.add(new NamedItem(item.id, item.name, item.description, item.active, item.id.equals(planId)));
        }
        received = items;
        pendingPlanId = planId;
        showPlans();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlansActivationSuspend(this, null));
    }

    public void close() {
        eventBus.unregister(this);
        // Cancelling the scope stops any PlansActivationSuspend still running, and nothing
        // launched on it later will run.
        CoroutineScopeKt.cancel(scope, null);
        Navigation.close(router, false);
    }
}
