package app.filtereditor;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import filterstate.TransferMoneyState;

import w4.FilterItem;

public final class FilterUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FilterEditorPresenter model;

    public FilterUpdateCollector(FilterEditorPresenter orderItem, Continuation continuation) {
        // Arity 2: the emitted filter and the continuation.
        super(2, continuation);
        this.model = orderItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each emission gets a fresh instance holding the emitted filter in value.
        FilterUpdateCollector filterUpdateCollector = new FilterUpdateCollector(this.model, continuation);
        filterUpdateCollector.value = obj;
        return filterUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a TransferMoneyState fails here with ClassCastException.
        return ((FilterUpdateCollector) create((TransferMoneyState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rebuilds the displayed item from the updated filter and publishes it.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TransferMoneyState ts = (TransferMoneyState) this.value;
        FilterEditorPresenter orderItem = this.model;
        MutableStateFlow mutableState = orderItem.itemState;
        // The whole item is rebuilt from the filter on every emission, then written into
        // itemState.
        FilterItem updatedItem = orderItem.toFilterItem(ts);
        mutableState.getClass();
        mutableState.setValue(updatedItem);
        return Unit.INSTANCE;
    }
}
