package app.transfer.money;

import k1.CoroutineScope;

import m0.Unit;

import q0.Continuation;

import r0.CoroutineSingletons;

import s0.SuspendLambda;

import z0.Function2;

/**
 * Coroutine body that passes null to the interactor's state through i. It finishes in one step and
 * never suspends.
 */
public final class ClearStateCoroutine extends SuspendLambda implements Function2 {
    public final DriverSettings2 interactor;

    public ClearStateCoroutine(DriverSettings2 driverSettings2, Continuation continuation) {
        super(2, continuation);
        this.interactor = driverSettings2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to its own continuation, so create must carry the
        // captured interactor over.
        return new ClearStateCoroutine(this.interactor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        this.interactor.state.i(null);
        return Unit.INSTANCE;
    }
}
