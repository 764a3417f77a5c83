package app.factory;

/**
 * Kind of the items a listing component shows; kind is the listing it was made for.
 */
public final class ItemKind {
    public final int kind;

    public ItemKind(int kind) {
        this.kind = kind;
    }
}
