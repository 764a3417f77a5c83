/*
 * A deferred navigation step that runs when route is called. Its kind picks one of three actions
 * on an untyped target and argument. Kind 0 leaves the camera screen and opens this app's details
 * page in system settings through the main activity's overlaySettingsLauncher. Kind 1 opens the
 * developer settings and hides the main router's dialog. Any other kind passes a string to a
 * callback. The casts depend on the constructor getting objects that match the kind.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dialog.NavigationAction;

import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter;
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity;
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter;

import ui.updates.StringCallback;

public final class DeferredAction implements NavigationAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** @noinspection ExtractMethodRecommender */
    @Override // dialog.NavigationAction
    public final void route() {
        switch (this.kind) {
            case 0:
                CameraPhotoRouter cameraPhotoRouter = (CameraPhotoRouter) this.target;
                cameraPhotoRouter.handleBackPress();
                MainActivity activity = (MainActivity) this.argument;
                // The package: URI points the settings screen at this app's own entry.
                Intent myIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                activity.overlaySettingsLauncher.launch(myIntent);
                return;
            case 1:
                Context context = (Context) this.target;
                // A failure to start the settings activity is only logged, so the dialog below is
                // still hidden.
                try {context.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));}
                catch (Exception exception) { exception.printStackTrace(); }
                MainRouter owner = (MainRouter) this.argument;
                owner.hideDialog();
                return;
            // Every kind other than 0 and 1 lands here, so target must be a StringCallback and
            // argument a String.
            default:
                StringCallback updatesCallback = (StringCallback) this.target;
                String updateUrl = (String) this.argument;
                updatesCallback.invoke(updateUrl);
        }
    }
}
