package app.camera;

import app.contracts.Wrappable;

/**
 * Chainable builder: withFlag and withCallback return a PhotoRouteBuilder, so settings can be
 * chained before build().
 */
public interface PhotoRouteBuilder {
    PhotoRouteBuilder withFlag(byte flag);

    PhotoRouteBuilder withCallback(CameraCallback callback);

    // The camera screen's component, whose result is the camera's controller.
    Wrappable build();
}
