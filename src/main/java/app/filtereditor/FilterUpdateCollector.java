/*
 * Coroutine block that handles each new FilterTemplate by converting it with the presenter's
 * toFilterItem and storing the result in the presenter's itemState flow. create makes a copy of
 * the block holding the emitted value, invoke builds that copy and runs it at once, and
 * invokeSuspend does the conversion. The block never suspends, so each emission is handled within
 * the same call.
 */
package app.filtereditor;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import filterstate.FilterTemplate;

import w4.FilterItem;

public final class FilterUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted template; only the copy made by create sets it, so it stays null on the
     * instance the constructor returns.
     */
    public Object value;
    public final FilterEditorPresenter presenter;

    public FilterUpdateCollector(FilterEditorPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterUpdateCollector filterUpdateCollector = new FilterUpdateCollector(this.presenter, continuation);
        filterUpdateCollector.value = obj;
        return filterUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a FilterTemplate fails here with ClassCastException.
        return ((FilterUpdateCollector) create((FilterTemplate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rebuilds the displayed item from the updated filter and publishes it.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine resumes with a failure result, so the update is skipped.
        ResultKt.throwOnFailure(obj);
        FilterTemplate ts = (FilterTemplate) this.value;
        FilterItem updatedItem = this.presenter.toFilterItem(ts);
        this.presenter.itemState.setValue(updatedItem);
        return Unit.INSTANCE;
    }
}
