package app.transfer.money;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.aldera.hivetaxidriverapp.App;

/**
 * Creates the money-transfer presenter, registered on the app's bus.
 */
public final class MoneyTransferProvider implements Factory<DriverSettings2> {
    public final int kind;

    public MoneyTransferProvider(MapPoint mapPoint, Provider repository, Provider gateway, int kind) {
        this.kind = kind;
    }

    @Override
    public DriverSettings2 get() {
        return new DriverSettings2(App.getInstance().appComponent.bus());
    }
}
