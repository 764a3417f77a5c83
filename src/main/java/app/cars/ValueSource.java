/*
 * Declares a single accessor that supplies a RouterConfig to callers.
 */
package app.cars;

import app.factory.RouterConfig;

public interface ValueSource {
    RouterConfig getValue();
}
