package app.factory;

/**
 * A scope of the order work, under the parents its order-work component was built with; kind is
 * the binding it was made for.
 */
public final class OrderWorkScope {
    public final DriverSettings2 context;
    public final Object parent;
    public final Object module;
    public final ServiceFactory orderWork;
    public final int kind;

    public OrderWorkScope(DriverSettings2 context, Object parent, Object module, ServiceFactory orderWork, int kind) {
        this.context = context;
        this.parent = parent;
        this.module = module;
        this.orderWork = orderWork;
        this.kind = kind;
    }
}
