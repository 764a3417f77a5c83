/*
 * Dependency component for the driver screen: it joins the screen, feature, panel, section, plans,
 * orders, ValueSource, BuilderProvider and dialog contracts and adds getters for location,
 * preferences, repositories, cache, notifications, formatting, session and storage.
 */
package app.driver.viewmodel;

import app.cars.ValueSource;

import app.camera.BuilderProvider;

import app.contracts.Wrappable;

import app.factory.ActivationRepository;

import app.factory.Storage;

import app.factory.RouterConfig;

import app.orders.flow.OrdersBuilderProvider;

import pritarex.PlansInteractorProvider;

import l4.DialogBuilder;

import geo.GeoService;

import prefs.Prefs;

import cache.Cache;

import notifications.Notifications;

import formatter.Formatter;

import session.Session;

import screen.ScreenDependencies;

import feature.FeatureDependencies;

import panel.PanelDependencies;

import section.SectionDependencies;

public interface DriverComponent extends Wrappable,
        ScreenDependencies,
        FeatureDependencies,
        PlansInteractorProvider,
        OrdersBuilderProvider,
        ValueSource,
        PanelDependencies,
        SectionDependencies,
        BuilderProvider,
        DialogBuilder
{
    GeoService getGeoService();

    Prefs getPrefs();

    /**
     * Tariff, order, plan and car repositories all share the RouterConfig type, so callers must
     * choose the getter by meaning, since the type cannot tell them apart.
     */
    RouterConfig getTariffRepository();

    RouterConfig getOrderRepository();

    RouterConfig getPlanRepository();

    Cache getCache();

    RouterConfig getCarRepository();

    ActivationRepository getActivationRepository();

    Notifications getNotifications();

    Formatter getFormatter();

    Session getSession();

    Storage getStorage();

    // The home screen's view model, which MainActivity starts.
    DriverViewModel interactor();
}
