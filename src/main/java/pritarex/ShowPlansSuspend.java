package pritarex;

import m0.q_2;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexView;

/**
 * Coroutine body asking the view's target presenter to show plans.
 */
public final class ShowPlansSuspend extends s0.i implements z0.e {
    public final PritaRexView view;

    public ShowPlansSuspend(PritaRexView pritaRexView, q0.e continuation) {
        super(2, continuation);
        this.view = pritaRexView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        return new ShowPlansSuspend(this.view, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument goes to create, which ignores it.
        ShowPlansSuspend showPlansSuspend = (ShowPlansSuspend) create(obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        showPlansSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        int i = PritaRexView.DEFAULT_STATE;
        ((PritaRexPresenter) this.view.target).showPlans();
        return q_2.a;
    }
}
