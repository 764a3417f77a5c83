package w9;

import app.contracts.Router;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The presenter that a component produces as its result.
 */
public class DialogController {
    // The router showing this presenter's screen, set before the router is navigated to.
    public Router router;
    // Made on first use; dispose() cancels it with the work still running in it.
    private CoroutineScope scope;

    public CoroutineScope scope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }

    public void dispose() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }
}
