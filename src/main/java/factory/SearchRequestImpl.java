/*
 * Stores a counter, a Long duration, an enabled flag and search callbacks, beside the app
 * component and three parent slots. The slots are typed Object so one class serves every variant's
 * scopes. The constructor keeps each argument as given in a public final field and adds no logic.
 */
package factory;

import app.factory.AppComponent;
import counters.Counter;
import search.SearchCallbacks;
import search.SearchRequest;

/**
 * Search component for a duration; the three parent scopes depend on the builder's variant.
 */
public final class SearchRequestImpl implements SearchRequest {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object scope;
    public final Object provider;
    public final Counter counter;
    public final Long duration;
    public final Boolean enabled;
    public final SearchCallbacks callbacks;

    public SearchRequestImpl(AppComponent appComponent, Object parent, Object scope, Object provider, Counter counter, Long duration, Boolean enabled, SearchCallbacks callbacks) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.scope = scope;
        this.provider = provider;
        this.counter = counter;
        this.duration = duration;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }
}
