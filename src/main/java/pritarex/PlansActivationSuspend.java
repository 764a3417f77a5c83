/*
 * Coroutine step that either activates the presenter's pending plan or clears the plan selection.
 * With a pending id, it sends WSPritaRexActivate.request and clears the id. Otherwise it marks
 * every plan in the presenter's plans state as not selected and stores a new list copy. The scope
 * argument is discarded by create.
 */
package pritarex;

import java.util.ArrayList;

import java.util.Iterator;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import plans.NamedItem;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexActivate;

public final class PlansActivationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PritaRexPresenter presenter;

    public PlansActivationSuspend(PritaRexPresenter pritaRexPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = pritaRexPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlansActivationSuspend(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PlansActivationSuspend plansActivationSuspend = (PlansActivationSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        plansActivationSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PritaRexPresenter presenter = this.presenter;
        String it = presenter.pendingPlanId;
        Unit unit = Unit.INSTANCE;
        // A pending plan is activated; otherwise every plan is unselected.
        if (it != null) {
            WSPritaRexActivate.request(it);
            // The id is cleared after the request, so a later run takes the unselect branch
            // instead of sending the same id again.
            presenter.pendingPlanId = null;
            return unit;
        }
        MutableStateFlow plansState = presenter.plans;
        // The items are changed in place; an empty list skips the loop, but a copy is still set as
        // the new value.
        List plansList = (List) plansState.getValue();
        Iterator iterator = plansList.iterator();
        while (iterator.hasNext()) {
            ((NamedItem) iterator.next()).selected = false;
        }
        plansState.setValue(new ArrayList(plansList));
        return unit;
    }
}
