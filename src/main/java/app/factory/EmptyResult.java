package app.factory;

/**
 * The result an item component gives when it has none; kind is the binding it was made for.
 */
public final class EmptyResult {
    public final int kind;

    public EmptyResult(int kind) {
        this.kind = kind;
    }
}
