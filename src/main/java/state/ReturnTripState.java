package state;

/**
 * The return-trip button's state.
 */
public enum ReturnTripState {
    DISABLED
}
