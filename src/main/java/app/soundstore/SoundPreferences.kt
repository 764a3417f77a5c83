package app.soundstore

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.preference.PreferenceManager
import app.soundfiles.SoundFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * The sound settings, kept in the app's preferences: each event's sound as a URI under the
 * event's key, the offer sound switch and the volume.
 */
class SoundPreferences @JvmOverloads constructor(
    private val context: Context,
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
) {
    private var defaultSound: Uri? = null
    private var player: MediaPlayer? = null

    var isOrderSoundEnabled: Boolean
        get() = preferences.getBoolean("is_order_sound_enable", true)
        set(value) = preferences.edit().putBoolean("is_order_sound_enable", value).apply()

    var volume: Int
        get() = preferences.getInt("sound_volume", 10)
        set(value) = preferences.edit().putInt("sound_volume", value).apply()

    fun soundUri(key: String): Uri? = (preferences.all[key] as? String)?.let { Uri.parse(it) }

    fun setSoundUri(key: String, uri: Uri) = preferences.edit().putString(key, uri.toString()).apply()

    /**
     * Takes the device's notification sound for the events that have no sound chosen.
     */
    fun load() {
        defaultSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    /**
     * Plays the event's sound at the set volume (0..10), stopping the one still playing; a looped
     * sound repeats until the next one.
     */
    fun play(key: String, loop: Boolean = false) {
        val uri = soundUri(key) ?: defaultSound ?: return
        player?.release()
        player = MediaPlayer.create(context, uri)?.apply {
            val level = volume / 10f
            setVolume(level, level)
            isLooping = loop
            setOnCompletionListener { done ->
                done.release()
                if (player === done) player = null
            }
            start()
        }
    }

    /**
     * Each changed setting as its key and the sound it now holds (null for a setting that is
     * not a sound).
     */
    fun soundSettingsFlow(): Flow<Pair<String, Uri?>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) trySend(key to soundUri(key))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    suspend fun fetchSoundFile(uri: Uri): SoundFile? = withContext(Dispatchers.IO) {
        RingtoneManager.getRingtone(context, uri)?.let { SoundFile(it.getTitle(context), uri) }
    }

    /**
     * The device's notification sounds.
     */
    suspend fun soundFiles(): List<SoundFile> = withContext(Dispatchers.IO) {
        val manager = RingtoneManager(context)
        manager.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor = manager.cursor
        val files = ArrayList<SoundFile>()
        while (cursor.moveToNext()) {
            files.add(SoundFile(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), manager.getRingtoneUri(cursor.position)))
        }
        files
    }
}
