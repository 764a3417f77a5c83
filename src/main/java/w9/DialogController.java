package w9;

import app.contracts.Router;
import ru.aldera.hivetaxidriverapp.App;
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

    // Called when the presenter's screen is gone: its work stops and it leaves the bus.
    public void onCleared() {
        dispose();
        try {
            App.getInstance().appComponent.bus().unregister(this);
        } catch (IllegalArgumentException notRegistered) {
            // It never joined the bus, or has left it already.
        }
    }

    public void dispose() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }
}
