package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * A car option; a locked one can't be switched by the driver.
 */
public final class WS_Option {
    public long id;
    public String name;
    public boolean enabled;
    public boolean locked;
}
