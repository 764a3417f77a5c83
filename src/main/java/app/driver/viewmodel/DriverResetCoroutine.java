/*
 * Clears the driver screen's order and activation state: it hides the current order, drops the
 * activation info, clears the by-the-way value and sets the enabled options count to null.
 */
package app.driver.viewmodel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DriverResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public DriverResetCoroutine(DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
       return new DriverResetCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DriverResetCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        this.viewModel.currentOrderVisible.setValue(Boolean.FALSE);
        DriverViewModel.setActivationInfo(viewModel,null);
        this.viewModel.updateByTheWay(null);
        // Null means no count is known, the same value EnabledOptionsCounter stores when the bus
        // carries no options list, so a reset looks like options not yet loaded.
        DriverViewModel.setEnabledOptionsCount(viewModel, null);
        return Unit.INSTANCE;
    }
}
