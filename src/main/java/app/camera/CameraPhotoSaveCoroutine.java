package app.camera;

import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter;

/** @noinspection NullableProblems*/
public final class CameraPhotoSaveCoroutine extends s0.i implements z0.e {
    public final CameraController router;
    public final String photoPath;

    public CameraPhotoSaveCoroutine(CameraController cameraPhotoController, String str, q0.e continuation) {
        super(2, continuation);
        this.router = cameraPhotoController;
        this.photoPath = str;
    }

    @Override
    public final q0.e create(Object obj, q0.e continuation) {
        // Builds a new instance with the same controller and path, bound to the given
        // continuation.
        return new CameraPhotoSaveCoroutine(this.router, this.photoPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns the unit value; the body has no suspension
        // point.
        CameraPhotoSaveCoroutine file = (CameraPhotoSaveCoroutine) create((k1.z_2) obj, (q0.e) obj2);
        m0.q_2 unit = m0.q_2.a;
        file.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        CameraController cameraPhotoController = this.router;
        ((CameraPhotoRouter) cameraPhotoController.getRouter()).handleBackPress();
        cameraPhotoController.callback.onPhotoSaved(this.photoPath, cameraPhotoController.photoType);
        return m0.q_2.a;
    }
}
