package app.ride;

import app.contracts.Wrappable;

/**
 * A ride request's component.
 */
public interface RideComponent extends Wrappable {
}
