package factory;

import app.camera.CameraCallback;
import app.camera.CameraController;
import app.camera.DependencyFactory;
import app.ui.ScreenModule;
import dagger.internal.InstanceFactory;
import app.factory.AppComponent;
import di.CameraPhotoComponent;
import i6.MainComponent;
import setup.SetupModule;

/**
 * Camera component for a photo callback and photo mode; child is the order-finish binding (kind 6) or the page request (kind 7).
 */
public final class CameraComponent implements CameraPhotoComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final Object child;
    public final SetupModule module;
    public final CameraCallback callback;
    public final Byte flag;

    public CameraComponent(AppComponent appComponent, MainComponent mainComponent, Object child, SetupModule module, CameraCallback callback, Byte flag) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.child = child;
        this.module = module;
        this.callback = callback;
        this.flag = flag;
    }

    // The camera's controller, made once, for the flag's photo type.
    private CameraController controller;

    @Override
    public CameraController getResult() {
        if (controller == null) {
            controller = (CameraController) new DependencyFactory(new ScreenModule(), (InstanceFactory<?>) InstanceFactory.create(callback), () -> flag, () -> appComponent.context).get();
        }
        return controller;
    }
}
