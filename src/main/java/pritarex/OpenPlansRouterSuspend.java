package pritarex;

import k1.z_2;

import m0.q_2;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter;

/**
 * Coroutine body that navigates using the presenter's router.
 */
public final class OpenPlansRouterSuspend extends s0.i implements z0.e {
    public final PritaRexPresenter presenter;

    public OpenPlansRouterSuspend(PritaRexPresenter pritaRexPresenter, q0.e continuation) {
        super(2, continuation);
        this.presenter = pritaRexPresenter;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        return new OpenPlansRouterSuspend(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast to z_2 but not kept. The result is always unit.
        OpenPlansRouterSuspend openPlansRouterSuspend = (OpenPlansRouterSuspend) create((z_2) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        openPlansRouterSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        // The cast fails unless the presenter's router is a PritaRexRouter.
        PritaRexRouter n = (PritaRexRouter) this.presenter.getRouter();
        Navigation.navigate(n, true);
        return q_2.a;
    }
}
