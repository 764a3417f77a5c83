/*
 * Root-level component that owns one lazily created OrderEventHandler and builds analytics, child,
 * scoped and sheet builders. The constructor wraps a RootProvidersModule, fed by the root module
 * and the parent AppComponent's providers, in DoubleCheck, so getResult yields the same instance
 * on every call. The other methods create a new object per call and pass the parent component and
 * this component where the built object takes them.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import analytics.AnalyticsComponent;

import analytics.AnalyticsHolder;

import app.contracts.Wrappable;

import app.driver.events.OrderEventHandler;

import app.registration.Dispatcher;

import w9.DialogController;

import holders.FeatureHolder;

import modules.RootModule;

import navigation.DialogBuilder;

import navigation.SheetBuilder;

import providers.RootProvidersModule;

import sheets.SheetHost;

import ui.updates.ChildBuilder;

import ui.updates.ViewLifecycleCallbacks;

public final class RootComponent implements ViewLifecycleCallbacks, AnalyticsHolder, Wrappable, DialogBuilder, SheetHost {
    public final RootComponent self;
    public final AppComponent parent;
    public final Provider lazyProvider;

    public RootComponent(AppComponent appComponent, RootModule rootModule) {
        this.parent = appComponent;
        this.self = this;
        // Nothing is built here; the module's provider runs on the first get and its result is
        // cached.
        this.lazyProvider = DoubleCheck.provider(new RootProvidersModule(rootModule, appComponent.trackerProvider, appComponent.networkProvider, appComponent.databaseProvider, appComponent.prefsProvider, appComponent.activityProvider, appComponent.callsProvider, appComponent.eventsProvider, appComponent.loggerProvider, appComponent.authMiddlewareProvider));
    }

    @Override
    public final DialogController getResult() {
        // Throws ClassCastException if the cached value is not an OrderEventHandler.
        return (OrderEventHandler) this.lazyProvider.get();
    }

    @Override
    public final AnalyticsComponent createAnalytics() {
        return new Dispatcher(9, this.parent, false, this.self);
    }

    @Override
    public final ChildBuilder createChildBuilder() {
        return new FeatureHolder(this.parent, this.self);
    }

    @Override
    public final ScopedComponent createScopedComponent() {
        return new ScopedComponent(this.parent, this.self, 2);
    }

    @Override
    public final SheetBuilder createSheetBuilder() {
        return new NavigationBuilder(5);
    }
}
