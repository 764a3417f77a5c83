package factory;

import app.factory.AppComponent;
import geo.OrderFinishData;
import i6.MainComponent;
import setup.SetupModule;

/**
 * Order finish component for an optional id and the order's finish data; child is a TransferComponent (kind 14) or a PrimaryModel.
 */
public final class FinishComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final Object child;
    public final SetupModule module;
    public final Long id;
    public final OrderFinishData finishData;

    public FinishComponent(AppComponent appComponent, MainComponent mainComponent, Object child, SetupModule module, Long id, OrderFinishData finishData) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.child = child;
        this.module = module;
        this.id = id;
        this.finishData = finishData;
    }
}
