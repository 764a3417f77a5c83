package app.network;

import android.net.Network;

import timber.log.Timber;

/**
 * Owner of the connectivity callback.
 */
public class ConnectionOwner {
    /**
     * Records that the network became available (true) or was lost (false).
     */
    public static void onNetworkChanged(ConnectionOwner owner, Network network, boolean available) {
        Timber.i("Network %s %s", network, available ? "available" : "lost");
    }
}
