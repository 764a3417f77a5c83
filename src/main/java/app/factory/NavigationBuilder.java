package app.factory;

import navigation.SheetBuilder;

/**
 * Sheet builder of the root graph; kind is the sheet it was made for.
 */
public final class NavigationBuilder implements SheetBuilder {
    public final int kind;

    public NavigationBuilder(int kind) {
        this.kind = kind;
    }
}
