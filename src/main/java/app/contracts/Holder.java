package app.contracts;

/**
 * Marks an object that a screen's view can be built with as its presenter.
 */
public interface Holder {
}
