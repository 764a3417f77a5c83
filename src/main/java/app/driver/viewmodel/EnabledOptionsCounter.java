/*
 * Counts the options in a car-options event that are enabled and not locked, and stores that count
 * on the view model; a missing options list stores null instead of zero.
 */
package app.driver.viewmodel;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class EnabledOptionsCounter extends SuspendLambda implements Function2<Object, Object, Object> {

    public EnabledOptionsCounter(BusCarOptionsGet carOptionsBus,DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.carOptionsBus = carOptionsBus;
        this.viewModel = viewModel;
    }

    public final BusCarOptionsGet carOptionsBus;
    public final DriverViewModel viewModel;
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new EnabledOptionsCounter(carOptionsBus, viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((EnabledOptionsCounter)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Raw Iterable from the event; each element is cast to WS_Option, so any other element
        // type throws ClassCastException.
        final Iterable options = this.carOptionsBus.getOptions();

        Integer enabledNumber;
        if (options != null) {
            // Matching options are collected into a list and only its size is used.
            final ArrayList<WS_Option> enabledOptions = new ArrayList<WS_Option>();
            for (final Object element : options) {
                final WS_Option option = (WS_Option)element;
                // Locked options are left out even when enabled. Example: (enabled, unlocked),
                // (enabled, locked) and (disabled, unlocked) give a count of 1.
                if (option.locked || !option.enabled) {
                    continue;
                }
                enabledOptions.add(option);
            }
            enabledNumber = new Integer(enabledOptions.size());
        }
        else {
            // Null rather than 0 keeps options not received apart from no option enabled.
            enabledNumber = null;
        }

        DriverViewModel.setEnabledOptionsCount(viewModel, enabledNumber);
        return Unit.INSTANCE;
    }
}
