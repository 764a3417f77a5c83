package ru.aldera.hivetaxidriverapp.domain.bus;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo;

/**
 * The driver's active paid plan came; null without one.
 */
public final class BusPritaRexGetActive {
    public final WS_ActivationInfo ws_activationInfo;

    public BusPritaRexGetActive(WS_ActivationInfo ws_activationInfo) {
        this.ws_activationInfo = ws_activationInfo;
    }
}
