/*
 * Drives the support screen end to end under Robolectric. It wires a router to its dependencies,
 * loads the items and pushes the router into a bare FrameLayout used as Navigation's container. It
 * then checks the row titles, the store link the third row opens, and that back undoes the push.
 * Navigation keeps its stack and container in static fields, so the After method resets them for
 * the next test.
 */
package ru.aldera.hivetaxidriverapp.ribs.support

import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import support.SupportDependencies

@RunWith(RobolectricTestRunner::class)
class SupportRouterTest {
    @After
    fun clearStack() {
        Navigation.updateStack.clear()
        Navigation.mContainer = null
    }

    @Test
    fun showsTheHelpItemsAndBackClosesIt() {
        val container = FrameLayout(App.instance)
        Navigation.mContainer = container
        val component = SupportDependencies()
        val router = SupportRouter(component)
        component.result.router = router
        runBlocking { component.result.loadSupport() }
        Navigation.push(router, true)
        ShadowLooper.idleMainLooper()

        val list = router.view!!.binding.rvSupport
        // The list is not in a window, so it is measured and laid out by hand; without that layout
        // it would have no child rows to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_support_title).text.toString() }
        assertEquals(listOf("Write to support", "Video guides on YouTube", "The app on Google Play"), titles)

        list.getChildAt(2).performClick()
        val started = shadowOf(App.instance).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=" + App.instance.packageName, started.dataString)

        assertTrue(router.onBackPressed())
        assertEquals(0, container.childCount)
        assertTrue(Navigation.updateStack.isEmpty())
    }
}
