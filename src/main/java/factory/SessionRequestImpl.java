/*
 * Holds a tracker, the options data and a session listener, beside the app component and four
 * Object-typed parent slots. Typing the slots as Object lets one class serve every variant. The
 * constructor keeps each argument unchanged in a public final field, and the class defines no
 * behaviour of its own.
 */
package factory;

import app.factory.AppComponent;
import options.OptionsData;
import options.SessionListener;
import options.SessionRequest;
import tracking.Tracker;

/**
 * Session component for the given options and listener; the four parent scopes depend on the
 * builder's variant.
 */
public final class SessionRequestImpl implements SessionRequest {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object scope;
    public final Object view;
    public final Object provider;
    public final Tracker tracker;
    public final OptionsData options;
    public final SessionListener listener;

    public SessionRequestImpl(AppComponent appComponent, Object parent, Object scope, Object view, Object provider, Tracker tracker, OptionsData options, SessionListener listener) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.scope = scope;
        this.view = view;
        this.provider = provider;
        this.tracker = tracker;
        this.options = options;
        this.listener = listener;
    }
}
