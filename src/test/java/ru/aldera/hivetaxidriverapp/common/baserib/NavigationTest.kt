/*
 * Checks Navigation's stack of view routers against a FrameLayout container. Push attaches a
 * router's view to the container, and back pops the top router, destroying its view and cancelling
 * its scope. ScreenView records its lifecycle calls, and ScreenRouter's flag decides whether a
 * back press reaches the base handling, so a router built with false refuses to leave.
 * Navigation's stack and container are static, which is why clearStack resets both after every
 * test.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.isActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.App

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    class ScreenView(context: Context) : BaseFrameLayout<Any, Any>(null, null, context) {
        var created = false
        var destroyed = false
        override fun onCreate() {
            created = true
        }
        override fun onDestroy() {
            // The base destroy runs first, and only then is the view marked destroyed.
            super.onDestroy()
            destroyed = true
        }
    }

    class ScreenRouter(private val leaves: Boolean) : BaseViewRouter<ScreenView, Any, Any, Any>(null) {
        override fun createView(parentViewGroup: ViewGroup) = ScreenView(parentViewGroup.context)
        /**
         * With leaves false the base handler is skipped by short-circuit and false is returned, so
         * the router stays.
         */
        override fun handleBackPress() = leaves && super.handleBackPress()
    }

    @After
    fun clearStack() {
        Navigation.updateStack.clear()
        Navigation.mContainer = null
    }

    @Test
    fun pushShowsTheViewAndBackPopsIt() {
        val container = FrameLayout(App.instance)
        Navigation.mContainer = container
        val stays = ScreenRouter(false)
        val router = ScreenRouter(true)
        Navigation.push(stays, false)
        Navigation.push(router, true)
        val view = router.view!!
        assertTrue(view.created && view.parent === container && Navigation.isCurrent("ScreenRouter"))

        assertTrue(router.handleBackPress())
        assertEquals(listOf(stays), Navigation.updateStack)
        // Only the first router's view is left in the container.
        assertEquals(1, container.childCount)
        assertTrue(view.destroyed && !view.scope().isActive && router.view == null)

        // The remaining router refuses back, so the stack and its view are unchanged.
        assertFalse(stays.handleBackPress())
        assertEquals(listOf(stays), Navigation.updateStack)
        assertTrue(stays.view!!.parent === container)
    }
}
