/*
 * Forwards ConnectivityManager network events to one static handler on ConnectionOwner. It passes
 * the owner and the network, with true when the network becomes available and false when it is
 * lost.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectionOwner owner;

    public NetworkStateCallback(ConnectionOwner connectionOwner) {
        this.owner = connectionOwner;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        ConnectionOwner.onNetworkChanged(this.owner, network, true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        ConnectionOwner.onNetworkChanged(this.owner, network, false);
    }
}
