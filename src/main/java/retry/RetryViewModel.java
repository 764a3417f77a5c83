/*
 * Holds a screen's retry state, which starts as not retrying, and a main-dispatcher scope for
 * subclass work. Subclasses supply retry, which RetryCoroutine calls.
 */
package retry;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import retrystate.RetryState;

/**
 * A view model that does its work again after a failure.
 */
public abstract class RetryViewModel {
    public final MutableStateFlow<RetryState> state = StateFlowKt.MutableStateFlow(new RetryState(false));
    private final CoroutineScope viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public CoroutineScope getViewModelScope() {
        return viewModelScope;
    }

    public abstract void retry();
}
