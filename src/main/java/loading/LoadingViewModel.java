package loading;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import loadingstate.LoadingState;

/**
 * A view model whose screen shows a loading indicator while it works.
 */
public class LoadingViewModel {
    public final MutableStateFlow<LoadingState> state = StateFlowKt.MutableStateFlow(new LoadingState(false));
}
