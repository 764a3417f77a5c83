/*
 * Wraps views passed in by the caller: a toolbar and text views for server, identity, connection,
 * GPS, location, accuracy, speed and time. Nothing is looked up here, so the caller must pass
 * views in constructor order. The nine TextView parameters share one type, so swapping two of them
 * compiles without error and fills the wrong field.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class DebugBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView server;
    public final TextView identity;
    public final TextView connection;
    public final TextView gps;
    public final TextView location;
    public final TextView accuracy;
    public final TextView speed;
    public final TextView time;

    public DebugBinding(View root, Toolbar toolbar, TextView server, TextView identity, TextView connection,
            TextView gps, TextView location, TextView accuracy, TextView speed, TextView time) {
        this.root = root;
        this.toolbar = toolbar;
        this.server = server;
        this.identity = identity;
        this.connection = connection;
        this.gps = gps;
        this.location = location;
        this.accuracy = accuracy;
        this.speed = speed;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
