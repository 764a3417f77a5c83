package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The session settings changed on the server; new parameters must be reloaded.
 */
public final class BusUpdateSessionConfig {
    private final boolean newParameters;

    public BusUpdateSessionConfig(boolean newParameters) {
        this.newParameters = newParameters;
    }

    public boolean isNewParameters() {
        return newParameters;
    }
}
