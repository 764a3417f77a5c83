/*
 * Coroutine body that runs one ReportAction. invoke builds a fresh instance bound to the given
 * continuation, and invokeSuspend calls the action once and completes with Unit without
 * suspending.
 */
package app.driver.viewmodel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ActionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public ActionRunner(ReportAction reportAction, Continuation completion) {
        super(2, completion);
        this.reportAction = reportAction;
    }

    /**
     * Captured at construction and passed into every copy made by create, so each launch runs the
     * same action.
     */
    public final ReportAction reportAction;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ActionRunner(reportAction,completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ActionRunner)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the action is called.
        ResultKt.throwOnFailure(o);
        this.reportAction.invoke();
        return Unit.INSTANCE;
    }
}
