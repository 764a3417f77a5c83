/*
 * Besides the callback and mode, it holds the app and root components, the car, view and card
 * scopes and a network config. The constructor stores every argument in a public final field,
 * unchanged, and the class does nothing else. The Byte is boxed and may be null.
 */
package factory;

import app.camera.CameraCallback;
import app.factory.AppComponent;
import app.factory.RootComponent;
import network.NetworkConfig;

/**
 * Photo route component: the camera callback and the photo mode byte it was built with.
 */
public final class PhotoRoute {
    public final AppComponent appComponent;
    public final RootComponent rootComponent;
    public final CarProvider car;
    public final ViewProvider view;
    public final CardProvider card;
    public final NetworkConfig network;
    public final CameraCallback callback;
    public final Byte flag;

    public PhotoRoute(AppComponent appComponent, RootComponent rootComponent, CarProvider car, ViewProvider view, CardProvider card, NetworkConfig network, CameraCallback callback, Byte flag) {
        this.appComponent = appComponent;
        this.rootComponent = rootComponent;
        this.car = car;
        this.view = view;
        this.card = card;
        this.network = network;
        this.callback = callback;
        this.flag = flag;
    }
}
