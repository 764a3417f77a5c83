package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * The driver's active paid plan: {"returnTripEnabled":..}.
 */
public final class WS_ActivationInfo {
    private boolean returnTripEnabled;

    public boolean isReturnTripEnabled() {
        return returnTripEnabled;
    }
}
