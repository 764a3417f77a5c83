package app.factory;

/**
 * Style of the items a listing component shows; kind is the listing it was made for.
 */
public final class ItemStyle {
    public final int kind;

    public ItemStyle(int kind) {
        this.kind = kind;
    }
}
