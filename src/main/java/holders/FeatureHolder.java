/*
 * Carries a child scope's dependencies as public final fields, set once: the root constructor
 * gives graph and root and leaves module, scope and parent null with kind 0; the other gives
 * everything but root, which stays null.
 */
package holders;

import app.factory.AppComponent;
import app.factory.ChildComponent;
import app.factory.ChildModule;
import app.factory.OrderFinishBinding;
import app.factory.RootComponent;
import features.FeatureComponent;
import ui.updates.ChildBuilder;

/**
 * The root graph's child builder (kind 0) or a per-order feature component (the kind the order
 * graph gives), built under its parents.
 */
public final class FeatureHolder implements ChildBuilder, FeatureComponent {
    public final AppComponent graph;
    public final RootComponent root;
    public final ChildModule module;
    public final OrderFinishBinding scope;
    public final ChildComponent parent;
    /**
     * Zero from the root constructor; otherwise taken unchecked from the caller.
     */
    public final int kind;

    public FeatureHolder(AppComponent graph, RootComponent root) {
        this(graph, root, null, null, null, 0);
    }

    public FeatureHolder(AppComponent graph, ChildModule module, OrderFinishBinding scope, ChildComponent parent, int kind) {
        this(graph, null, module, scope, parent, kind);
    }

    /**
     * Both public constructors delegate here, so each field is assigned exactly once.
     */
    private FeatureHolder(AppComponent graph, RootComponent root, ChildModule module, OrderFinishBinding scope, ChildComponent parent, int kind) {
        this.graph = graph;
        this.root = root;
        this.module = module;
        this.scope = scope;
        this.parent = parent;
        this.kind = kind;
    }
}
