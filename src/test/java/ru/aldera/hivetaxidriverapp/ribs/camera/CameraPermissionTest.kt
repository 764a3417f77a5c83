/*
 * Checks the dialog shown when the camera permission is refused, for both of its buttons. refuse
 * opens the camera from the drawer avatar, waits for the permission request and answers it with a
 * denial. Each test then expects its button to bring back the home screen, and the positive one to
 * open the app's details settings first.
 */
package ru.aldera.hivetaxidriverapp.ribs.camera

import android.content.pm.PackageManager
import android.provider.Settings
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The camera as the drawer's avatar opens it, when the driver refuses it the permission.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionTest : SignedInDriverTest() {
    private fun refuse() {
        click(R.id.iv_home_drawer_avatar_container)
        assertEquals("CameraPhotoRouter", top)
        // The request is waited for rather than read at once. Only then is it answered.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered with the activity's own request code and permissions, as the
        // system would return them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { top == "DefaultDialogRouter" }
        assertEquals(activity.getString(R.string.camera_permission_refused), text(R.id.tv_default_dialog_message))
    }

    @Test
    fun aRefusedCameraOffersTheAppsSettingsAndCloses() {
        refuse()
        click(R.id.btn_default_dialog_positive)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals("HomeRouter", top)
    }

    @Test
    fun aRefusedCameraClosesOnCancel() {
        refuse()
        click(R.id.btn_default_dialog_negative)
        assertEquals("HomeRouter", top)
    }
}
