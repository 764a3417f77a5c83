/*
 * Records the parent chain a header builder was made under, in one of four shapes: root with
 * sibling, main with order-finish, root with child, or main with a model binding and no parent
 * binding. Each public constructor hands off to the private one, so the fields keep only Object
 * types.
 */
package app.factory;

import header.HeaderBuilder;
import i6.MainComponent;

/**
 * Header builder of an orders component, built under the component's parent chain; kind is the
 * orders screen it was made for.
 */
public final class HeaderBinding implements HeaderBuilder {
    public final DriverSettings2 settings;
    public final Object parent;
    public final Object parentBinding;
    public final Object orders;
    public final int kind;

    public HeaderBinding(DriverSettings2 settings, RootComponent rootComponent, SiblingBinding siblingBinding, SwitchBinding orders, int kind) {
        // The (Object) cast selects the private constructor; without it the call would match this
        // same constructor, which Java rejects as recursive.
        this(settings, (Object) rootComponent, siblingBinding, orders, kind);
    }

    public HeaderBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, SwitchBinding orders, int kind) {
        this(settings, (Object) mainComponent, orderFinishBinding, orders, kind);
    }

    public HeaderBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, SwitchBinding orders, int kind) {
        this(settings, (Object) rootComponent, childBinding, orders, kind);
    }

    /**
     * This shape has no parent binding, so parentBinding is null and code that reads it must allow
     * for that.
     */
    public HeaderBinding(DriverSettings2 settings, MainComponent mainComponent, ModelBinding orders, int kind) {
        this(settings, (Object) mainComponent, null, orders, kind);
    }

    private HeaderBinding(DriverSettings2 settings, Object parent, Object parentBinding, Object orders, int kind) {
        this.settings = settings;
        this.parent = parent;
        this.parentBinding = parentBinding;
        this.orders = orders;
        this.kind = kind;
    }
}
