package app.timestamp;

import app.contracts.Wrappable;

/**
 * A timed route's component.
 */
public interface RouteComponent extends Wrappable {
}
