/*
 * Component whose result comes from two chained, cached RouteFactory stages. The constructor
 * builds a kind-2 RouteFactory from the MapPoint and the settings' mapper and client, then caches
 * it. It feeds that cached provider, with the id factory, into a kind-3 RouteFactory that is
 * cached as provider. getResult reads the outer stage.
 */
package app.factory;

import ride.builder.RideComponentBuilder;
import w9.DialogController;
import app.dialog.DialogFactory;
import app.camera.PhotoRouteBuilder;
import app.route.PageComponent;
import app.route.PageResult;
import app.routing.RouteFactory;
import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import app.network.MapPoint;

public final class PageRequest implements PageComponent {
    public final DriverSettings2 context;
    public final Factory id;
    public final Provider provider;
    public final PageRequest self;
    public final ComponentFactory factory;

    @Override
    public final DialogController getResult() {
        return (PageResult) provider.get();
    }

    @Override
    public final DialogFactory createBuilder() {
        return new DialogFactoryImpl(29);
    }

    @Override
    public final PhotoRouteBuilder createRouteBuilder() {
        // Each call makes a new RideComponentBuilder with the settings, factory, this component
        // and 7.
        return new RideComponentBuilder(context, factory, self, 7);
    }

    public PageRequest(DriverSettings2 driverSettings2, ComponentFactory childFactory, MapPoint inputParent, Long requestId) {
        this.self = this;
        this.context = driverSettings2;
        this.factory = childFactory;
        Factory of = InstanceFactory.create(requestId);
        this.id = of;
        Provider of2 = driverSettings2.mapper;
        Provider of3 = driverSettings2.client;
        RouteFactory routeFactory = new RouteFactory(inputParent, of2, of3, 2);
        Provider provider = DoubleCheck.provider(routeFactory);
        // The inner provider is cached too, so however often the outer stage reads it, the kind-2
        // RouteFactory runs at most once.
        RouteFactory routeFactory2 = new RouteFactory(inputParent, of, provider, 3);
        this.provider = DoubleCheck.provider(routeFactory2);
    }
}
