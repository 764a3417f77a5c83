/*
 * Component that keeps its parents' references for child bindings and exposes one cached
 * ItemResult. The constructor wraps the Long in an InstanceFactory and feeds it, with the
 * MapPoint, to a ProviderFactory cached by DoubleCheck. createQuery forwards the stored references
 * and this component to a new ItemBinding.
 */
package app.factory;

import w9.DialogController;
import app.dialog.DialogFactory;
import app.network.MapPoint;
import app.ribs.factories.ItemComponent;
import app.ribs.factories.ProviderFactory;
import app.ribs.factories.ItemResult;
import app.query.QueryComponent;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import view.binding.ItemBinding;

public final class ItemRequest implements ItemComponent {
    public final DriverSettings2 context;
    public final ServiceModule config;
    public final Provider provider;
    public final RootComponent parentType;
    public final ItemHandler parentFactory;
    public final ItemMapper childFactory;
    /**
     * Always this; it is passed to ItemBinding so the child can reach this component.
     */
    public final ItemRequest self;

    @Override
    public final QueryComponent createQuery() {
        ItemHandler itemHandler = parentFactory;
        ItemMapper itemMapper = childFactory;
        DriverSettings2 driverSettings2 = context;
        RootComponent rootComponent = parentType;
        ServiceModule serviceModule = config;
        ItemRequest itemRequestImpl = self;
        // The ItemBinding receives the stored settings, root, module, handler, mapper and self,
        // plus 2.
        return new ItemBinding(driverSettings2, rootComponent, serviceModule, itemHandler, itemMapper, itemRequestImpl, 2);
    }

    @Override
    public final DialogController getResult() {
        // The first call runs the ProviderFactory; later calls return that same cached object.
        return (ItemResult) provider.get();
    }

    @Override
    public final EmptyResult createEmptyResult() {
        // A new EmptyResult(2) is made on every call; nothing is cached.
        return new EmptyResult(2);
    }

    @Override
    public final DialogFactory createBuilder() {
        // Creates a new ScopedDialogFactory(21) on each call.
        return new ScopedDialogFactory(21);
    }

    public ItemRequest(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, ItemHandler itemHandler, ItemMapper itemMapper, MapPoint mapPoint, Long l) {
        this.self = this;
        this.context = driverSettings2;
        this.parentType = rootComponent;
        this.config = serviceModule;
        this.parentFactory = itemHandler;
        this.childFactory = itemMapper;
        Factory of = InstanceFactory.create(l);
        ProviderFactory providerFactory = new ProviderFactory(mapPoint, of, 0);
        this.provider = DoubleCheck.provider(providerFactory);
    }
}
