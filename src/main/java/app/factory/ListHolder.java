/*
 * Pairs an unchangeable integer kind with a presenter and an item list that stay null until set.
 */
package app.factory;

import java.util.List;
import listing.ListingPresenter;

public final class ListHolder {
    public final int kind;
    public ListingPresenter presenter;
    public List items;

    public ListHolder(int kind) {
        this.kind = kind;
    }
}
