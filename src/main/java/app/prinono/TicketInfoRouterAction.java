/*
 * Coroutine lambda that finishes the ticket-info screen: it reports the presenter's ticket id and
 * status to the optional callback, then closes the presenter's router. invoke builds a fresh copy
 * through create and runs the body once synchronously, and the body never suspends.
 */
package app.prinono;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoRouter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import u5.TicketInfoCallback;

import kotlin.jvm.functions.Function2;

public final class TicketInfoRouterAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TicketInfoPresenter state;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The callback fires before the router closes; with no callback set, the screen still
        // closes.
        TicketInfoCallback callback = this.state.callback;
        if(callback != null)
            callback.onResult(this.state.ticketId, this.state.status);

        ((PrinonoTicketInfoRouter) this.state.getRouter())
                .close();

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TicketInfoRouterAction(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast and then ignored, because create keeps nothing but the shared
        // presenter.
        TicketInfoRouterAction action = (TicketInfoRouterAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    public TicketInfoRouterAction(TicketInfoPresenter state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }
}
