package app.factory;

/**
 * List builder of the per-order graph; kind is the list it was made for.
 */
public final class ListBuilder {
    public final int kind;

    public ListBuilder(int kind) {
        this.kind = kind;
    }
}
