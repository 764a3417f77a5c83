package ru.aldera.hivetaxidriverapp.domain.bus;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;

/**
 * The dispatch server's answer to a PIN: no error means the PIN was right.
 */
public final class BusFValidatePin {
    public final ServerError error;

    public BusFValidatePin(ServerError error) {
        this.error = error;
    }
}
