package ui.updates;

/**
 * Told a string, such as the address of the app's update.
 */
public interface StringCallback {
    void invoke(String value);
}
