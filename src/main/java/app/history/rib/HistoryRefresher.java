/*
 * Coroutine body that asks the history view to set up its chart again each time it runs; the value
 * that triggers it is ignored.
 */
package app.history.rib;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ru.aldera.hivetaxidriverapp.ribs.history.HistoryView;

public final class HistoryRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryView view;
    
    public HistoryRefresher(HistoryView historyView, Continuation completion) {
        super(2, completion);
        this.view = historyView;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation completion2) {
        return new HistoryRefresher(view, completion2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument reaches create without a cast, so a value of any type can trigger a
        // refresh.
        return ((HistoryRefresher)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        view.setupChart();
        return Unit.INSTANCE;
    }
}
