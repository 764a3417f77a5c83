/*
 * Coroutine step that, on each run, calls showPlans on the presenter held as the plans view's
 * target. The value it is invoked with is dropped by create, so every emission has the same
 * effect.
 */
package pritarex;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexView;

public final class ShowPlansSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PritaRexView view;

    public ShowPlansSuspend(PritaRexView pritaRexView, Continuation continuation) {
        super(2, continuation);
        this.view = pritaRexView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowPlansSuspend(this.view, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowPlansSuspend showPlansSuspend = (ShowPlansSuspend) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showPlansSuspend.invokeSuspend(unit);
        return unit;
    }

    /**
     * The view's target is cast to PritaRexPresenter on each run; any other target throws
     * ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = PritaRexView.DEFAULT_STATE;
        ((PritaRexPresenter) this.view.target).showPlans();
        return Unit.INSTANCE;
    }
}
