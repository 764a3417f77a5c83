package app.factory;

/**
 * Adapter factory of the per-order graph; kind is the list it was made for.
 */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }
}
