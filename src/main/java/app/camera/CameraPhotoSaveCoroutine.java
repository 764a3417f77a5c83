/*
 * A Kotlin suspend lambda written out in Java that finishes a photo save. It first closes the
 * camera screen through the controller's router, then passes the saved file's path and the
 * controller's photo type to the controller's callback. invoke makes a new instance bound to the
 * given continuation and runs its body once. The body has no suspension point, so it finishes in
 * one step.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter;

/** @noinspection NullableProblems*/
public final class CameraPhotoSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraController controller;
    public final String photoPath;

    public CameraPhotoSaveCoroutine(CameraController controller, String photoPath, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are a coroutine scope and a continuation.
        super(2, continuation);
        this.controller = controller;
        this.photoPath = photoPath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPhotoSaveCoroutine(this.controller, this.photoPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a copy made by create, so the same body can run again with a different
        // continuation.
        CameraPhotoSaveCoroutine coroutine = (CameraPhotoSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value carries a failure, it is rethrown here before any UI work.
        ResultKt.throwOnFailure(obj);
        CameraController cameraPhotoController = this.controller;
        ((CameraPhotoRouter) cameraPhotoController.getRouter()).handleBackPress();
        cameraPhotoController.callback.onPhotoSaved(this.photoPath, cameraPhotoController.photoType);
        return Unit.INSTANCE;
    }
}
