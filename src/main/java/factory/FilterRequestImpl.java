package factory;

import java.util.ArrayList;

import app.factory.AppComponent;
import filter.FilterData;
import filter.FilterRequest;
import tracking.Tracker;

/**
 * Filter component for a visibility flag, its items and filter data; the three parent scopes depend
 * on the builder's variant.
 */
public final class FilterRequestImpl implements FilterRequest {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object scope;
    public final Object provider;
    public final Tracker tracker;
    public final Boolean visible;
    public final ArrayList items;
    public final FilterData filter;

    public FilterRequestImpl(AppComponent appComponent, Object parent, Object scope, Object provider, Tracker tracker, Boolean visible, ArrayList items, FilterData filter) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.scope = scope;
        this.provider = provider;
        this.tracker = tracker;
        this.visible = visible;
        this.items = items;
        this.filter = filter;
    }
}
