package app.factory;

import app.contracts.Wrappable;
import javax.inject.Provider;
import w9.DialogController;

/**
 * The component type that the News and Navigators routers are declared with; the history period
 * picker's component gets its presenter from provider.
 */
public class HistoryOrderDetailsParams implements Wrappable {
    public int kind;
    public Provider<? extends DialogController> provider;

    public HistoryOrderDetailsParams() {
    }

    public HistoryOrderDetailsParams(int kind) {
        this.kind = kind;
    }

    @Override
    public DialogController getResult() {
        return provider.get();
    }
}
