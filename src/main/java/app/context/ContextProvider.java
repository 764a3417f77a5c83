package app.context;

/**
 * Module of the hitchhike flow that a PrinonoBuilder builds; kind tells the builder it came from.
 */
public final class ContextProvider {
    public final int kind;

    public ContextProvider(int kind) {
        this.kind = kind;
    }
}
