/*
 * Records what a resend watcher was built under: the settings, a parent component, a binding, a
 * flow and a kind number. The three constructors fill the same five fields. The main-side one
 * takes MainComponent, OrderFinishBinding and FlowBinding, and the root-side one takes
 * RootComponent, DriverBinding and RootFlowBinding. The generic one stores its arguments as given.
 * Parent, binding and flow are typed Object because each constructor puts different types in them.
 */
package app.factory;

import flow.FlowComponent;
import i6.MainComponent;

/**
 * Resend watcher of a flow screen, built under the flow's whole parent chain; kind is the flow it
 * was made for.
 */
public final class ResendTextWatcher {
    public final DriverSettings2 settings;
    public final Object parent;
    public final Object binding;
    public final Object flow;
    public final int kind;

    public ResendTextWatcher(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, FlowBinding flowBinding, int kind) {
        this.settings = settings;
        this.parent = mainComponent;
        this.binding = orderFinishBinding;
        this.flow = flowBinding;
        this.kind = kind;
    }

    /**
     * RootFlowBinding.resendTextWatcher calls this constructor with kind 9.
     */
    public ResendTextWatcher(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, RootFlowBinding flowBinding, int kind) {
        this.settings = settings;
        this.parent = rootComponent;
        this.binding = driverBinding;
        this.flow = flowBinding;
        this.kind = kind;
    }

    public ResendTextWatcher(DriverSettings2 settings, Object parent, Object binding, FlowComponent flow, int kind) {
        this.settings = settings;
        this.parent = parent;
        this.binding = binding;
        this.flow = flow;
        this.kind = kind;
    }
}
