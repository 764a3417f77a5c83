package state;

/**
 * The return-trip button's state: ENABLED while no return address is set, ACTIVE while one is.
 */
public enum ReturnTripState {
    ENABLED,
    ACTIVE,
    DISABLED
}
