/*
 * Checks which sound the app plays for an offer, a new order and a pushed event, and that the
 * sounds screen shows the saved volume. Sounds are set through the sound preferences before the
 * event is sent. Every MediaPlayer the app creates is recorded in played, and a check passes when
 * any recorded player's data source equals the expected URI converted with
 * DataSource.toDataSource.
 */
package ru.aldera.hivetaxidriverapp.ribs.settings

import android.app.Notification
import android.app.NotificationManager
import android.media.RingtoneManager
import android.net.Uri
import android.widget.SeekBar
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sounds driver-1 chose in the settings, as the events they are chosen for play them.
 */
@RunWith(RobolectricTestRunner::class)
class SoundsTest : SignedInDriverTest() {
    /**
     * A getter, so each use fetches the preferences from the provider again.
     */
    private val sounds get() = App.instance.appComponent.soundPreferencesProvider.get()
    // Other events' sounds may play around the one looked for, from the bus's threads.
    private val played = CopyOnWriteArrayList<ShadowMediaPlayer>()

    @Before
    fun listenToThePlayer() {
        // Gives every data source a default MediaInfo, so the shadow player takes whatever URI the
        // app sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Records each player when it is created. Its data source is read only later, in the
        // checks.
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
    }

    @Test
    fun theChosenOfferSoundPlaysForAnOffer() {
        val chosen = Uri.parse("content://media/internal/audio/media/7")
        sounds.setSoundUri("order_offer1", chosen)
        admin("/admin/offer", """{"orderId":7001,"driver":"driver-1"}""")
        // The sound must already have played by the time the offer's router is up, since it is
        // then checked without further waiting.
        waitUntil { Navigation.hasRouter("TagOffer") }
        assertTrue(played.any { it.dataSource == DataSource.toDataSource(App.instance, chosen) })
    }

    @Test
    fun anOrderAddedInOrderMode1IsNotifiedWithTheChosenNewOrderSound() {
        // Driver-1's order mode, from the dispatch's settings, is 1: automatic offers.
        val chosen = Uri.parse("content://media/internal/audio/media/8")
        sounds.setSoundUri("got_new_order", chosen)
        admin("/admin/orders", """{"id":7150,"status":0,"cost":320.0,"paymentType":1,"time":"2026-12-17T11:00:00",
            "route":[{"address":"Krasnodar, Krasnoarmeyskaya 120, entrance 2","latitude":45.04,"longitude":38.97}]}""")
        val notifications = shadowOf(App.instance.getSystemService(NotificationManager::class.java))
        // The sound may play before the notification is posted.
        waitUntil { played.any { it.dataSource == DataSource.toDataSource(App.instance, chosen) } && notifications.getNotification(7150) != null }
        assertTrue(played.any { it.dataSource == DataSource.toDataSource(App.instance, chosen) })
        // The notification's id is the order's id, 7150.
        val notification = notifications.getNotification(7150)
        // Worked example for the text below: the 43-character pickup loses only its final "2",
        // keeping the space before the dots. The cost 320.0 is shown as "320 ₽", three spaces
        // after the distance.
        assertEquals(activity.getString(R.string.new_order), notification.extras.getString(Notification.EXTRA_TITLE))
        // Its pickup cut at 42 characters, its distance (none known) and its cost.
        assertEquals("Krasnodar, Krasnoarmeyskaya 120, entrance ...\n" + activity.getString(R.string.not_available) + " " + activity.getString(R.string.km) + "   320 ₽",
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun anEventWithNoSoundChosenPlaysTheDevicesNotificationSound() {
        // Drops players recorded before the push, so only a sound played for it can match.
        played.clear()
        admin("/admin/push", """{"method":"PritaRex.deactivated","params":{}}""")
        // The device's default notification URI, in the same DataSource form the recorded players
        // report.
        val notification = DataSource.toDataSource(App.instance, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        waitUntil { played.any { it.dataSource == notification } }
        assertTrue(played.any { it.dataSource == notification })
    }

    @Test
    fun theVolumeSliderShowsTheSavedVolume() {
        // Saved before the screen opens, so the slider and label can only show 4 by reading it.
        sounds.volume = 4
        click(R.id.tv_home_drawer_settings)
        click(R.id.tv_view_settings_sounds)
        assertEquals("SoundSettingsRouter", top)
        assertEquals(4, activity.findViewById<SeekBar>(R.id.sb_view_sound_settings_volume).progress)
        assertEquals("4", text(R.id.tv_view_sound_settings_volume_value))
    }
}
