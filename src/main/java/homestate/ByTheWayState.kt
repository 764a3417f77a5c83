package homestate

// The return-trip button's state.
typealias ByTheWayState = state.ReturnTripState
