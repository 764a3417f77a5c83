package app.prinono;

import k1.CoroutineScope;

import m0.Unit;

import m2.LocationSource;

import q0.Continuation2;

import r0.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoRouter;

import s0.SuspendLambda;

import u5.Callback2;

import z0.Function2;

/**
 * Coroutine body that reports the ticket outcome to the callback and then closes the router.
 */
public final class TicketInfoRouterAction extends SuspendLambda implements Function2 {

    public final TicketInfoState state;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered to the coroutine before any side effect runs.
        LocationSource.throwOnFailure(result);

        // The callback is optional. Without it the router still closes.
        Callback2 callback = this.state.callback;
        if(callback != null)
            callback.onResult(this.state.ticketId, this.state.status);

        ((PrinonoTicketInfoRouter) this.state.getRouter())
                .close();

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new TicketInfoRouterAction(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the same state and runs its body at once.
        TicketInfoRouterAction router = (TicketInfoRouterAction) create((CoroutineScope) scope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        router.invokeSuspend(unit);
        return unit;
    }

    public TicketInfoRouterAction(TicketInfoState state, Continuation2 completion) {
        // Arity 2 matches Function2.
        super(2, completion);
        this.state = state;
    }
}
