package app.factory;

/**
 * Scoped component under the root graph; kind is the scope it was made for.
 */
public final class ScopedComponent {
    public final AppComponent graph;
    public final RootComponent root;
    public final int kind;

    public ScopedComponent(AppComponent graph, RootComponent root, int kind) {
        this.graph = graph;
        this.root = root;
        this.kind = kind;
    }
}
