package app.camera;

/**
 * Chainable builder: withFlag and withCallback return a PhotoRouteBuilder, so settings can be
 * chained before build().
 */
public interface PhotoRouteBuilder {
    PhotoRouteBuilder withFlag(byte flag);

    PhotoRouteBuilder withCallback(CameraCallback callback);
}
