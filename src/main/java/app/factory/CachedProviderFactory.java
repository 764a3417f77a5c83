/*
 * Hands out one cached TransferMoneyPresenter and a dialog factory chosen by kind. Both
 * constructors build a MoneyTransferProvider from the MapPoint plus the settings' repository and
 * gateway providers and wrap it in DoubleCheck. So getResult creates the presenter on its first
 * call and returns that same instance afterwards.
 */
package app.factory;

import app.contracts.Wrappable;
import w9.DialogController;
import app.dialog.DialogBuilder;
import app.dialog.DialogFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.network.MapPoint;
import i6.MainComponent;
import app.transfer.money.MoneyTransferProvider;

public final class CachedProviderFactory implements Wrappable, DialogBuilder {
    /**
     * 0 from the five-argument constructor, 1 from the six-argument one; only createBuilder
     * behaves differently between them.
     */
    public final int kind;
    public final Provider provider;

    @Override
    public final DialogController getResult() {
        switch (kind) {
            default: return (app.transfer.money.TransferMoneyPresenter) provider.get();
            case 1: return (app.transfer.money.TransferMoneyPresenter) provider.get();
        }
    }

    @Override
    public final DialogFactory createBuilder() {
        // Kind 1 yields SimpleDialogFactory(2), every other kind DialogFactoryImpl(3); a new
        // factory is made on each call.
        switch (kind) {
            default: return new DialogFactoryImpl(3);
            case 1: return new SimpleDialogFactory(2);
        }
    }

    /**
     * Of these arguments only driverSettings2 and mapPoint are used; the rest are not kept.
     */
    public CachedProviderFactory(DriverSettings2 driverSettings2, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, LaunchedJob launchedJob, MapPoint mapPoint) {
        this.kind = 0;
        Provider of = driverSettings2.repository;
        Provider of2 = driverSettings2.gateway;
        MoneyTransferProvider moneyTransferProvider = new MoneyTransferProvider(mapPoint, of, of2, 0);
        this.provider = DoubleCheck.provider(moneyTransferProvider);
    }

    public CachedProviderFactory(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RideModule rideModule, RouteModule routeModule, MapPoint mapPoint) {
        this.kind = 1;
        Provider of = driverSettings2.repository;
        Provider of2 = driverSettings2.gateway;
        MoneyTransferProvider moneyTransferProvider = new MoneyTransferProvider(mapPoint, of, of2, 0);
        this.provider = DoubleCheck.provider(moneyTransferProvider);
    }
}
