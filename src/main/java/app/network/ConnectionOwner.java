package app.network;

import android.app.Dialog;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;

import timber.log.Timber;

/**
 * Owner of the connectivity callback.
 */
public class ConnectionOwner {
    public View switchView;
    public View textView;
    // The card forms' progress dialog, and the activity that shows it.
    public Object dialog;
    public Object host;

    public ConnectionOwner() {
    }

    /**
     * Kind 4: the option row's views.
     */
    public ConnectionOwner(ConstraintLayout root, SwitchButton switchView, TextView textView, int kind) {
        this.switchView = switchView;
        this.textView = textView;
    }

    public void hideProgress() {
        if (dialog != null) {
            ((Dialog) dialog).dismiss();
            dialog = null;
        }
    }

    /**
     * Records that the network became available (true) or was lost (false).
     */
    public static void onNetworkChanged(ConnectionOwner owner, Network network, boolean available) {
        Timber.i("Network %s %s", network, available ? "available" : "lost");
    }
}
