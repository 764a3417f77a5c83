/*
 * Gives the page request's component its dialog factory and photo route builder.
 */
package app.route;

import app.camera.PhotoRouteBuilder;
import app.contracts.Wrappable;
import app.dialog.DialogFactory;

/**
 * The page request's component.
 */
public interface PageComponent extends Wrappable {
    DialogFactory createBuilder();
    PhotoRouteBuilder createRouteBuilder();
}
