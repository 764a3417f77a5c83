package app.queue;

import app.contracts.Wrappable;

/**
 * A queue's component.
 */
public interface QueueComponent extends Wrappable {
}
