/*
 * Checks that a signed-in driver with a blocked app installed is held on the stop list, which
 * names the app and whose only way out ends the process. The package is installed before the
 * inherited sign-in runs.
 */
package ru.aldera.hivetaxidriverapp.ribs.stoplist

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.widget.LinearLayout
import android.widget.TextView
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The stop list that the home screen shows when an app of the stand-in server's block list
 * (com.example.fakegps, as a Play link, and com.example.autoclicker) is installed.
 */
@RunWith(RobolectricTestRunner::class)
class StopListTest : SignedInDriverTest() {
    @Before
    override fun signIn() {
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.fakegps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.fakegps"; nonLocalizedLabel = "Fake GPS" }
        })
        // Installing first means the package is already there when sign-in starts.
        super.signIn()
    }

    @Test
    fun anInstalledBlockedAppShowsTheStopListWhichOnlyLeavesTheApp() {
        waitUntil { top == "StopListRouter" && activity.findViewById<LinearLayout>(R.id.ll_stop_list).childCount > 0 }
        // Each entry reads as the app's label, then its package in brackets.
        assertEquals("Fake GPS (com.example.fakegps)", (activity.findViewById<LinearLayout>(R.id.ll_stop_list).getChildAt(0) as TextView).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        // Back does nothing here: the stop list stays on top.
        assertEquals("StopListRouter", top)
        click(R.id.ll_stop_list_exit)
        assertTrue(activity.isFinishing)
        // Exit both finishes the activity and kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
