/*
 * Starts MainActivity directly under Robolectric to check where it routes and what it applies.
 * With App.recreated false, the activity finishes and hands off to the start screen. With the flag
 * true and no saved identity, it goes to registration. With an identity and secret in the auth
 * preferences, it builds its router stack, applies the language and theme preferences and forwards
 * new intents on the bus as IntentEvent. The After step resets the session, the router stack and
 * the recreated flag, since all three are process-wide and would carry into the next test.
 */
package ru.aldera.hivetaxidriverapp.ribs.main

import android.content.Context
import android.content.Intent
import app.registration.IntentEvent
import com.squareup.otto.Subscribe
import android.util.TypedValue
import android.preference.PreferenceManager
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // The home screen's connection bar pulses for as long as it shows; frames are not drawn.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun clear() {
        App.instance.stopSession()
        Navigation.updateStack.clear()
        App.recreated = false
    }

    @Test
    fun aFreshProcessGoesToTheStartScreenAndADriverNotSignedInToSignIn() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // In a fresh process the first launch finishes itself at once, and its only job is to
        // start ActivityStart.
        assertTrue(first.isFinishing)
        assertEquals(ActivityStart::class.java.name, shadowOf(App.instance).nextStartedActivity.component!!.className)

        // Marks the process as already started, which switches MainActivity from the start-screen
        // hand-off to its sign-in check. No identity is stored, so it goes to registration.
        App.recreated = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(ActivityRegistration::class.java.name, shadowOf(App.instance).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDriversLanguageThemeAndPromptsApplyTheHomeScreenIsBuiltOnceAndIntentsGoOn() {
        // Item 1 of the language list and item 2 of the theme list. The asserts below expect them
        // to come out as the Russian locale and the background colour 0xFF212121.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
            .putInt("language_drivers_screen_item", 1).putInt("theme_drivers_screen_item", 2).commit()
        App.instance.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("identity", "driver-1").putString("secret", "c3BnhbZktV7xe9OrfpS1XW7jLSZygOYdhkBq").commit()
        App.recreated = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

        assertEquals("ru", Locale.getDefault().language)
        val background = TypedValue()
        controller.get().theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        assertEquals(0xFF212121.toInt(), background.data)
        // A fresh start asks to draw over other apps and to be spared battery optimisation.
        val asked = generateSequence { shadowOf(controller.get()).nextStartedActivity }.map { it.action }.toSet()
        assertEquals(setOf("android.settings.action.MANAGE_OVERLAY_PERMISSION", "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"), asked)
        // A restart keeps the one home screen.
        controller.stop().start()
        assertEquals(listOf("MainRouter", "HomeRouter"), Navigation.updateStack.map { it.javaClass.simpleName })
        assertEquals(R.id.screens_container, Navigation.mContainer!!.id)

        // A notification's intent goes on to the screens over the bus.
        val events = mutableListOf<IntentEvent>()
        val listener = object {
            @Subscribe fun on(event: IntentEvent) { events += event }
        }
        // The listener is registered only around newIntent, so it sees just the event that call
        // posts. single() fails if none or more than one arrives.
        App.instance.appComponent.bus().register(listener)
        controller.newIntent(Intent("ACTION_SHOW_CHAT").putExtra("order_id", 7L))
        App.instance.appComponent.bus().unregister(listener)
        assertEquals("ACTION_SHOW_CHAT 7", events.single().let { "${it.action} ${it.extras!!.getLong("order_id")}" })
    }
}
