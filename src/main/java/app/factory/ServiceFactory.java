/*
 * Order-work component created in one of three shapes, recorded as kind 0, 1 or 2 by the
 * constructor that ran. Each constructor stores its two parent references in input and output and
 * builds the same OrderWorkFactory from the route options, the boxed id and providers taken from
 * the settings. That factory is cached by DoubleCheck as service. getResult returns the cached
 * presenter. createRequest, createScope and createComponent cast input and output back by kind and
 * hand them, with context and self, to a new RouteRequest or OrderWorkScope tagged with a per-kind
 * number.
 */
package app.factory;

import w9.DialogController;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.orders.OrderWorkComponent;
import app.work.OrderWorkFactory;
import app.orders.OrderWorkPresenter;
import app.options.RouteOptions;
import app.dialog.DialogFactory;

public final class ServiceFactory implements OrderWorkComponent {
    /**
     * Typed Object. kind 0 holds ComponentFactory/RideRequest, kind 1
     * ComponentFactory/PrinonoRequest, kind 2 RootComponent/ServiceModule. The casts below
     * depend on this pairing.
     */
    public final Object input;
    /**
     * Second member of the pair described on input; cast to RideRequest, PrinonoRequest or
     * ServiceModule by kind.
     */
    public final Object output;
    // Set by the constructor overload; tells which concrete types input and output hold.
    public final int kind;
    /**
     * Cached OrderWorkFactory; read by getResult.
     */
    public final Provider service;
    public final DriverSettings2 context;
    /**
     * Always this, stored as OrderWorkComponent and cast back to ServiceFactory in each create
     * method.
     */
    public final OrderWorkComponent self;

    @Override
    public final DialogController getResult() {
        // All kinds read the same cached service, so the first call builds the presenter and every
        // later call returns it.
        switch (kind) {
            case 0: return (OrderWorkPresenter) service.get();
            case 1: return (OrderWorkPresenter) service.get();
            default: return (OrderWorkPresenter) service.get();
        }
    }

    @Override
    public final RouteRequest createRequest() {
        // The numbers are 9, 11 and 14 for kinds 0, 1 and 2. Example:
        // ListRequestBuilder.buildOrders uses the PrinonoRequest constructor, so kind 1 applies
        // and a RouteRequest tagged 11 is returned.
        switch (kind) {
            case 0: {
                // The cast types here must match what the kind-0 constructor stored.
                ComponentFactory componentFactory = (ComponentFactory) input;
                RideRequest rideRequest = (RideRequest) output;
                DriverSettings2 driverSettings2 = context;
                ServiceFactory serviceFactoryImpl = (ServiceFactory) self;
                // RouteRequest receives the settings, the parent pair, this component and the
                // per-kind number.
                return new RouteRequest(driverSettings2, componentFactory, rideRequest, serviceFactoryImpl, 9);
            }
            case 1: {
                ComponentFactory componentFactory2 = (ComponentFactory) input;
                PrinonoRequest prinonoRequest = (PrinonoRequest) output;
                DriverSettings2 driverSettings22 = context;
                ServiceFactory serviceFactoryImpl2 = (ServiceFactory) self;
                return new RouteRequest(driverSettings22, componentFactory2, prinonoRequest, serviceFactoryImpl2, 11);
            }
            // Reached only by kind 2, since no constructor sets another value; the casts rely on
            // input and output holding RootComponent and ServiceModule.
            default: {
                RootComponent rootComponent = (RootComponent) input;
                ServiceModule serviceModule = (ServiceModule) output;
                DriverSettings2 driverSettings23 = context;
                ServiceFactory serviceFactoryImpl3 = (ServiceFactory) self;
                return new RouteRequest(driverSettings23, rootComponent, serviceModule, serviceFactoryImpl3, 14);
            }
        }
    }

    @Override
    public final DialogFactory createBuilder() {
        // Kind 2 returns a ScopedDialogFactory instead of a DialogFactoryImpl.
        switch (kind) {
            case 0: return new DialogFactoryImpl(17);
            case 1: return new DialogFactoryImpl(21);
            // ScopedDialogFactory(7) for kind 2; each call yields a new factory.
            default: return new ScopedDialogFactory(7);
        }
    }

    @Override
    public final OrderWorkScope createScope() {
        // Builds the same OrderWorkScope type as createComponent with different ids: 22, 24, 25
        // here versus 10, 12, 15 there.
        switch (kind) {
            case 0: {
                ComponentFactory componentFactory = (ComponentFactory) input;
                RideRequest rideRequest = (RideRequest) output;
                DriverSettings2 driverSettings2 = context;
                ServiceFactory serviceFactoryImpl = (ServiceFactory) self;
                // A new OrderWorkScope is made on each call; nothing here is cached.
                return new OrderWorkScope(driverSettings2, componentFactory, rideRequest, serviceFactoryImpl, 22);
            }
            case 1: {
                ComponentFactory componentFactory2 = (ComponentFactory) input;
                PrinonoRequest prinonoRequest = (PrinonoRequest) output;
                DriverSettings2 driverSettings22 = context;
                ServiceFactory serviceFactoryImpl2 = (ServiceFactory) self;
                return new OrderWorkScope(driverSettings22, componentFactory2, prinonoRequest, serviceFactoryImpl2, 24);
            }
            default: {
                RootComponent rootComponent = (RootComponent) input;
                ServiceModule serviceModule = (ServiceModule) output;
                DriverSettings2 driverSettings23 = context;
                ServiceFactory serviceFactoryImpl3 = (ServiceFactory) self;
                // Kind 2 passes the RootComponent and ServiceModule pair, tagged 25.
                return new OrderWorkScope(driverSettings23, rootComponent, serviceModule, serviceFactoryImpl3, 25);
            }
        }
    }

    @Override
    public final OrderWorkScope createComponent() {
        // Mirrors createScope's casts for each kind, with a new OrderWorkScope on every call.
        switch (kind) {
            case 0: {
                ComponentFactory componentFactory = (ComponentFactory) input;
                RideRequest rideRequest = (RideRequest) output;
                DriverSettings2 driverSettings2 = context;
                ServiceFactory serviceFactoryImpl = (ServiceFactory) self;
                return new OrderWorkScope(driverSettings2, componentFactory, rideRequest, serviceFactoryImpl, 10);
            }
            case 1: {
                ComponentFactory componentFactory2 = (ComponentFactory) input;
                PrinonoRequest prinonoRequest = (PrinonoRequest) output;
                DriverSettings2 driverSettings22 = context;
                ServiceFactory serviceFactoryImpl2 = (ServiceFactory) self;
                return new OrderWorkScope(driverSettings22, componentFactory2, prinonoRequest, serviceFactoryImpl2, 12);
            }
            default: {
                RootComponent rootComponent = (RootComponent) input;
                ServiceModule serviceModule = (ServiceModule) output;
                DriverSettings2 driverSettings23 = context;
                ServiceFactory serviceFactoryImpl3 = (ServiceFactory) self;
                // The kind-2 component is tagged 15, against 25 from createScope.
                return new OrderWorkScope(driverSettings23, rootComponent, serviceModule, serviceFactoryImpl3, 15);
            }
        }
    }

    /**
     * Kind 2: RootComponent becomes input and ServiceModule becomes output.
     */
    public ServiceFactory(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RouteOptions routeOptions, Long l) {
        this.kind = 2;
        this.self = this;
        this.context = driverSettings2;
        this.input = rootComponent;
        this.output = serviceModule;
        // The id becomes a constant factory that OrderWorkFactory reads like its other providers.
        Factory of = InstanceFactory.create(l);
        Provider of2 = driverSettings2.gateway;
        Provider of3 = driverSettings2.handler;
        Provider of4 = driverSettings2.reader;
        Provider of5 = driverSettings2.store;
        Provider of6 = driverSettings2.mapper;
        Provider of7 = driverSettings2.selfRef;
        // Arguments go in the order options, id, gateway, handler, reader, store, mapper, selfRef,
        // repository. This must match OrderWorkFactory's constructor and is the same in all three
        // constructors.
        OrderWorkFactory orderWorkFactory = new OrderWorkFactory(routeOptions, of, of2, of3, of4, of5, of6, of7, driverSettings2.repository);
        // DoubleCheck makes OrderWorkFactory run at most once per ServiceFactory.
        service = DoubleCheck.provider(orderWorkFactory);
    }

    /**
     * Kind 0: ComponentFactory as input and RideRequest as output, matched by the casts in every
     * create method.
     */
    public ServiceFactory(DriverSettings2 driverSettings2, ComponentFactory componentFactory, RideRequest rideRequest, RouteOptions routeOptions, Long l) {
        this.kind = 0;
        this.self = this;
        this.context = driverSettings2;
        this.input = componentFactory;
        this.output = rideRequest;
        Factory of = InstanceFactory.create(l);
        Provider of2 = driverSettings2.gateway;
        Provider of3 = driverSettings2.handler;
        Provider of4 = driverSettings2.reader;
        Provider of5 = driverSettings2.store;
        Provider of6 = driverSettings2.mapper;
        Provider of7 = driverSettings2.selfRef;
        OrderWorkFactory orderWorkFactory = new OrderWorkFactory(routeOptions, of, of2, of3, of4, of5, of6, of7, driverSettings2.repository);
        // Same wiring as the kind-2 constructor; only the stored pair differs.
        service = DoubleCheck.provider(orderWorkFactory);
    }

    /**
     * Kind 1. Its PrinonoRequest output is what createRequest and createScope cast back.
     */
    public ServiceFactory(DriverSettings2 driverSettings2, ComponentFactory componentFactory, PrinonoRequest prinonoRequest, RouteOptions routeOptions, Long l) {
        this.kind = 1;
        this.self = this;
        this.context = driverSettings2;
        this.input = componentFactory;
        this.output = prinonoRequest;
        Factory of = InstanceFactory.create(l);
        Provider of2 = driverSettings2.gateway;
        Provider of3 = driverSettings2.handler;
        Provider of4 = driverSettings2.reader;
        Provider of5 = driverSettings2.store;
        Provider of6 = driverSettings2.mapper;
        Provider of7 = driverSettings2.selfRef;
        OrderWorkFactory orderWorkFactory = new OrderWorkFactory(routeOptions, of, of2, of3, of4, of5, of6, of7, driverSettings2.repository);
        // Identical provider wiring to the other two constructors.
        service = DoubleCheck.provider(orderWorkFactory);
    }
}
