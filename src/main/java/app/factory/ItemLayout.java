package app.factory;

/**
 * Layout of the items a listing component shows; kind is the listing it was made for.
 */
public final class ItemLayout {
    public final int kind;

    public ItemLayout(int kind) {
        this.kind = kind;
    }
}
