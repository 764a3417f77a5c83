package pritarex;

import java.util.ArrayList;

import java.util.Iterator;

import java.util.List;

import k1.z_2;

import m0.q_2;

import n0.r_2;

import n1.m1_2;

import plans.NamedItem;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexActivate;

/**
 * Coroutine body run against one presenter. It either activates the pending plan or clears every
 * selection.
 */
public final class PlansActivationSuspend extends s0.i implements z0.e {
    public final PritaRexPresenter presenter;

    public PlansActivationSuspend(PritaRexPresenter pritaRexPresenter, q0.e continuation) {
        super(2, continuation);
        this.presenter = pritaRexPresenter;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        return new PlansActivationSuspend(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast but create ignores it. Each call runs on a fresh instance and
        // always returns unit.
        PlansActivationSuspend plansActivationSuspend = (PlansActivationSuspend) create((z_2) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        plansActivationSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        PritaRexPresenter presenter = this.presenter;
        String it = presenter.pendingPlanId;
        q_2 unit = q_2.a;
        // A pending plan is activated; otherwise every plan is unselected.
        if (it != null) {
            WSPritaRexActivate.request(it);
            // Cleared after the request so a later run does not send the same activation twice.
            presenter.pendingPlanId = null;
            return unit;
        }
        m1_2 plansState = presenter.plans;
        List plansList = (List) plansState.getValue();
        Iterator iterator = plansList.iterator();
        while (iterator.hasNext()) {
            ((NamedItem) iterator.next()).selected = false;
        }
        // Flags are cleared in place first. The state is then handed the list built from those
        // same items.
        ArrayList list = r_2.q0(plansList);
        plansState.j(null, list);
        return unit;
    }
}
