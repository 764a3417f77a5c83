package stream;

import app.camera.PhotoRouteBuilder;
import dialog.DialogStep;
import w9.DialogController;

/**
 * Provides a stream and the builders under it.
 */
public interface StreamComponent {
    DialogController provide();
    DialogStep createBuilder();
    PhotoRouteBuilder createHandler();
}
