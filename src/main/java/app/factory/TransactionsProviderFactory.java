package app.factory;

import app.contracts.Wrappable;

import app.transactions.TransactionsInteractor;

/**
 * The transactions screen's component: its result is the screen's presenter.
 */
public final class TransactionsProviderFactory implements Wrappable {
    private final TransactionsInteractor interactor;

    public TransactionsProviderFactory(AppComponent appComponent) {
        interactor = new TransactionsInteractor(appComponent);
    }

    @Override
    public TransactionsInteractor getResult() {
        return interactor;
    }
}
