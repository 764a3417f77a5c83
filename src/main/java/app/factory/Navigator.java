package app.factory;

/**
 * Builder of the history period picker: kind is fixed at construction, callback is the listener
 * the picker reports the chosen period to.
 */
public final class Navigator {
    public final int kind;
    public Object callback;

    public Navigator(int kind) {
        this.kind = kind;
    }
}
