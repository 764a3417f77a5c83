package app.factory;

/**
 * Reader of a loader component; kind is the loader it was made for.
 */
public final class ReaderFactory {
    public final int kind;

    public ReaderFactory(int kind) {
        this.kind = kind;
    }
}
