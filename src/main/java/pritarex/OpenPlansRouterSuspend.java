/*
 * Coroutine step that hands the presenter's router to Navigation.navigate with the flag true.
 * create builds a fresh copy that holds only the presenter.
 */
package pritarex;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter;

public final class OpenPlansRouterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PritaRexPresenter presenter;

    public OpenPlansRouterSuspend(PritaRexPresenter pritaRexPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = pritaRexPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // obj is dropped; only the presenter carries over to the new copy.
        return new OpenPlansRouterSuspend(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast to CoroutineScope but not kept. The result is always unit.
        OpenPlansRouterSuspend openPlansRouterSuspend = (OpenPlansRouterSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        openPlansRouterSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; the Unit passed by invoke never fails.
        ResultKt.throwOnFailure(obj);
        // The cast fails unless the presenter's router is a PritaRexRouter.
        PritaRexRouter n = (PritaRexRouter) this.presenter.getRouter();
        Navigation.navigate(n, true);
        return Unit.INSTANCE;
    }
}
