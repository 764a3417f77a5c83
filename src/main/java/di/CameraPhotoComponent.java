package di;

import app.contracts.Wrappable;

/**
 * The camera screen's component: its result is the screen's CameraController.
 */
public interface CameraPhotoComponent extends Wrappable {
}
