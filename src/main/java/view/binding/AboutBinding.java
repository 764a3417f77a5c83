/*
 * Holds views the caller has already found and passes in: a toolbar and text views named for the
 * app name, version and server. The binding looks nothing up itself, and getRoot returns the root
 * it was given.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class AboutBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView appName;
    public final TextView version;
    public final TextView server;

    public AboutBinding(View root, Toolbar toolbar, TextView appName, TextView version, TextView server) {
        this.root = root;
        this.toolbar = toolbar;
        this.appName = appName;
        this.version = version;
        this.server = server;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
