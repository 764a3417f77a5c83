package app.factory;

/**
 * The order work's request component, under the parents its order-work component was built with;
 * kind is the binding it was made for.
 */
public final class RouteRequest {
    public final DriverSettings2 context;
    public final Object parent;
    public final Object module;
    public final ServiceFactory orderWork;
    public final int kind;

    public RouteRequest(DriverSettings2 context, Object parent, Object module, ServiceFactory orderWork, int kind) {
        this.context = context;
        this.parent = parent;
        this.module = module;
        this.orderWork = orderWork;
        this.kind = kind;
    }
}
