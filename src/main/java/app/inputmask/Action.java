package app.inputmask;

/**
 * An action a view runs when it is tapped.
 */
public interface Action {
    void dispatch();
}
