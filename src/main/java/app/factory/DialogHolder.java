/*
 * One builder class serving pagination, feed, summary and photo-route builders. Each public
 * constructor maps its arguments onto the private constructor's settings, parent, parent binding
 * and component, kept as Object, with kind naming the binding. For a photo route, withFlag and
 * withCallback must come before build. Otherwise build gets flag 0 and a null callback. build also
 * needs settings to be an AppComponent and parent a MainComponent, or its casts throw.
 */
package app.factory;

import app.camera.CameraCallback;
import app.camera.PhotoRouteBuilder;
import factory.CameraComponent;
import feed.FeedBuilder;
import i6.MainComponent;
import pagination.PaginationBuilder;
import setup.SetupModule;
import summary.SummaryBuilder;

/**
 * Pagination, feed, summary or photo-route builder, built under its component's parent chain;
 * kind is the binding it was made for.
 */
public final class DialogHolder implements PaginationBuilder, FeedBuilder, SummaryBuilder, PhotoRouteBuilder {
    public final Object settings;
    public final Object parent;
    public final Object parentBinding;
    public final Object component;
    public final int kind;
    public byte flag;
    public CameraCallback callback;

    public DialogHolder(int kind, AppContext context, OrderFinishBinding orderFinishBinding, AppComponent graph, StreamProvider stream) {
        // The graph becomes settings, and the context becomes parent.
        this(graph, context, orderFinishBinding, stream, kind);
    }

    public DialogHolder(int kind, RootComponent rootComponent, RootState rootState, AppComponent graph, StreamProvider stream) {
        this(graph, rootComponent, rootState, stream, kind);
    }

    public DialogHolder(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, ProviderBinding orders, int kind) {
        // childBinding is dropped, driverBinding becomes the parent binding and orders becomes the
        // component.
        this(settings, rootComponent, driverBinding, orders, kind);
    }

    public DialogHolder(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, LaunchBinding launchBinding, EventBinding session, int kind) {
        // Only launchBinding and session are kept; childBinding and driverBinding are dropped.
        this(settings, rootComponent, launchBinding, session, kind);
    }

    public DialogHolder(DriverSettings2 settings, OrderFinishBinding home, int kind) {
        // The parent is taken from home.mainComponent, and no component is stored.
        this(settings, home.mainComponent, home, null, kind);
    }

    private DialogHolder(Object settings, Object parent, Object parentBinding, Object component, int kind) {
        this.settings = settings;
        this.parent = parent;
        this.parentBinding = parentBinding;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public PhotoRouteBuilder withFlag(byte flag) {
        // Returns this, so withCallback and build can be chained.
        this.flag = flag;
        return this;
    }

    @Override
    public PhotoRouteBuilder withCallback(CameraCallback callback) {
        this.callback = callback;
        return this;
    }

    // Kind 7: the camera for a photo of type flag, whose file goes to callback.
    @Override
    public CameraComponent build() {
        // parentBinding is passed through uncast, and each call builds a new CameraComponent with
        // a new SetupModule.
        return new CameraComponent((AppComponent) settings, (MainComponent) parent, parentBinding, new SetupModule(), callback, flag);
    }
}
