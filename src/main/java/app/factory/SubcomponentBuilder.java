package app.factory;

/**
 * Router or subcomponent builder of the per-order graph; kind 0 is the router's, 2 the
 * subcomponent's.
 */
public final class SubcomponentBuilder {
    public final AppComponent graph;
    public final ChildModule module;
    public final OrderFinishBinding scope;
    public final ChildComponent parent;
    public final int kind;

    public SubcomponentBuilder(AppComponent graph, ChildModule module, OrderFinishBinding scope, ChildComponent parent, int kind) {
        this.graph = graph;
        this.module = module;
        this.scope = scope;
        this.parent = parent;
        this.kind = kind;
    }
}
