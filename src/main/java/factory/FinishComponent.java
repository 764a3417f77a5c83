/*
 * Keeps the finish screen's parents, module, an optional order id and the order's finish data. It
 * wires an OrderFinishInteractor through a DoubleCheck provider: the first get builds it from the
 * id, the finish data, the order store, the event bus and CostInputRestriction.ANY, and later gets
 * return that same one. interactor() and getResult() both read that provider, and each edit dialog
 * gets a fresh builder.
 */
package factory;

import app.contracts.Wrappable;
import app.factory.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import editdialogdi.EditDialogBuilder;
import editing.EditDialogParentComponent;
import finish.CostInputRestriction;
import i6.MainComponent;
import orderfinish.OrderFinishData;
import orders.OrderManager;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import setup.SetupModule;
import ui.updates.OrderFinishInteractor;

/**
 * Order finish component for an optional id and the order's finish data; child is a TransferComponent (kind 14) or a PrimaryModel.
 * Its result is the order finish sheet's interactor; the sheet's edit dialogs are built under it.
 */
public final class FinishComponent implements Wrappable, EditDialogParentComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final Object child;
    public final SetupModule module;
    public final Long id;
    public final OrderFinishData finishData;
    public final Provider<OrderFinishInteractor> interactorProvider;

    public FinishComponent(AppComponent appComponent, MainComponent mainComponent, Object child, SetupModule module, Long id, OrderFinishData finishData) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.child = child;
        this.module = module;
        this.id = id;
        this.finishData = finishData;
        // The store and bus are only fetched, and cast, when the interactor is first requested,
        // not when this component is constructed.
        this.interactorProvider = DoubleCheck.provider(() -> new OrderFinishInteractor(id, finishData,
                (OrderManager) appComponent.store.get(), (HiveBus) appComponent.busProvider.get(), CostInputRestriction.ANY));
    }

    public OrderFinishInteractor interactor() {
        return interactorProvider.get();
    }

    @Override
    public OrderFinishInteractor getResult() {
        return interactor();
    }

    @Override
    public EditDialogBuilder editDialogBuilder() {
        // A new builder per call, so params set for one dialog never carry over to the next.
        return new EditDialogBuilder();
    }
}
