package ru.aldera.hivetaxidriverapp.ribs.settings

import android.os.Looper
import android.view.View
import app.constants.AppConstants
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest
import java.time.Duration

/**
 * The settings screen as the home drawer opens it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SignedInDriverTest() {
    @Test
    fun theLanguageIsChosenInTheSingleChoiceDialog() {
        click(R.id.tv_home_drawer_settings)
        click(R.id.ll_view_settings_language)
        assertEquals("SingleChoiceDialogRouter", top)
        assertEquals(activity.getString(R.string.settings_language), text(R.id.tv_view_single_choice_dialog_title))
        val items = list(R.id.rv_view_single_choice_dialog_items)
        assertEquals(AppConstants.languageCodes.size, items.childCount)
        click(items.getChildAt(1))
        // OK recreates the activity in the chosen language; Robolectric's recreate then fails on
        // the new activity's window focus, after the activity is made.
        activity.findViewById<View>(R.id.tv_view_single_choice_dialog_ok).performClick()
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        activity = Navigation.main!!
        assertEquals("SettingsRouter", top)
        assertEquals("Русский", text(R.id.tv_view_settings_language_value))
    }
}
