package app.camera;

/**
 * Told when the camera screen has saved a photo: its file path and the photo type it was taken for.
 */
public interface CameraCallback {
    void onPhotoSaved(String path, byte type);
}
