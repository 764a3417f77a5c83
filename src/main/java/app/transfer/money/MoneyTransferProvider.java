/*
 * Each get builds a fresh money-transfer presenter from the app's bus, so every call yields a
 * separate presenter that registers on the bus and asks for the balance.
 */
package app.transfer.money;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.aldera.hivetaxidriverapp.App;

/**
 * Creates the money-transfer presenter, registered on the app's bus.
 */
public final class MoneyTransferProvider implements Factory<TransferMoneyPresenter> {
    public final int kind;

    public MoneyTransferProvider(MapPoint mapPoint, Provider repository, Provider gateway, int kind) {
        this.kind = kind;
    }

    @Override
    public TransferMoneyPresenter get() {
        return new TransferMoneyPresenter(App.getInstance().appComponent.bus());
    }
}
