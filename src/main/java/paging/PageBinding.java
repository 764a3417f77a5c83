package paging;

import app.factory.DriverSettings2;
import app.factory.ModelBinding;
import feed.FeedBuilder;
import i6.MainComponent;
import pagination.PaginationBuilder;

/**
 * Pagination or feed builder of an orders component under MainComponent; kind is the binding it
 * was made for.
 */
public final class PageBinding implements PaginationBuilder, FeedBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final ModelBinding orders;
    public final int kind;

    public PageBinding(DriverSettings2 settings, MainComponent mainComponent, ModelBinding orders, int kind) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orders = orders;
        this.kind = kind;
    }
}
