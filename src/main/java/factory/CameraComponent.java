package factory;

import app.camera.CameraCallback;
import app.factory.AppComponent;
import i6.MainComponent;
import setup.SetupModule;

/**
 * Camera component for a photo callback and photo mode; child is the order-finish binding (kind 6) or the page request (kind 7).
 */
public final class CameraComponent {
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
}
