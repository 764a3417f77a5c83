package state;

/**
 * A builder of a ride's components that takes the ride's state.
 */
public interface StateListener {
}
