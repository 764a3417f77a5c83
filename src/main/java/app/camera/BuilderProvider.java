/*
 * Single-method factory that hands out a PhotoRouteBuilder for configuring a camera screen.
 */
package app.camera;

public interface BuilderProvider {

    PhotoRouteBuilder createBuilder();
}
