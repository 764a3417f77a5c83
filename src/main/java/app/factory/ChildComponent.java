/*
 * Scoped component that hands out one shared Session and builds fresh child builders on request.
 * The constructor wires a SharedModule from the order data and the parent AppComponent's
 * providers, and wraps it in DoubleCheck so it is created on the first getResult call and reused
 * after that. Each create method returns a new object on every call; those that need context
 * receive the parent, module, scope and this component itself.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import w9.DialogController;

import features.FeatureComponent;

import holders.FeatureHolder;

import navigation.SheetBuilder;

import app.network.MapPoint;

import session.Component;

import session.Session;

import shared.SharedModule;

public final class ChildComponent implements Component {
    /**
     * Always this instance; it is passed as the component argument to FeatureHolder and
     * SubcomponentBuilder.
     */
    public final ChildComponent self;
    public final AppComponent parent;
    public final ChildModule module;
    public final OrderFinishBinding scope;
    public final Provider sharedProvider;

    public ChildComponent(AppComponent appComponent, ChildModule childModule, OrderFinishBinding orderFinishBinding, MapPoint orderData) {
        this.self = this;
        this.parent = appComponent;
        this.module = childModule;
        this.scope = orderFinishBinding;
        // DoubleCheck memoizes: the SharedModule provider is asked once, and every later get
        // returns the same Session.
        this.sharedProvider = DoubleCheck.provider(new SharedModule(orderData, appComponent.networkProvider, appComponent.analyticsProvider, appComponent.trackerProvider, appComponent.prefsProvider, appComponent.databaseProvider, appComponent.busProvider, appComponent.loggerProvider));
    }

    @Override
    public final DialogController getResult() {
        // The cast to Session throws ClassCastException if the shared value is anything else.
        return (Session) this.sharedProvider.get();
    }

    @Override
    public final AdapterFactory createAdapterFactory() {
        return new AdapterFactory(4);
    }

    @Override
    public final FeatureComponent createFeatureComponent() {
        return new FeatureHolder(this.parent, this.module, this.scope, this.self, 11);
    }

    @Override
    public final SubcomponentBuilder createRouterComponent() {
        return new SubcomponentBuilder(this.parent, this.module, this.scope, this.self, 0);
    }

    @Override
    public final SheetBuilder createSheetBuilder() {
        return new ModuleBuilder(6);
    }

    @Override
    public final ListBuilder createListBuilder() {
        return new ListBuilder(1);
    }

    @Override
    public final SubcomponentBuilder createSubcomponent() {
        return new SubcomponentBuilder(this.parent, this.module, this.scope, this.self, 2);
    }
}
