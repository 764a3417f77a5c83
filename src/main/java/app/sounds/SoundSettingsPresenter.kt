package app.sounds

import android.net.Uri
import app.contracts.Holder
import app.presentation.DialogController
import app.soundfiles.SoundFile
import app.soundstore.SoundPreferences
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SoundSettingsPresenter (
    internal val repository: SoundPreferences
) : DialogController(), Holder {

    val pendingSound = MutableStateFlow<SoundFile?>(null)
    val gotNewOrderSound = MutableStateFlow<SoundFile?>(null)
    val orderOffer1Sound = MutableStateFlow<SoundFile?>(null)
    val orderChangedSound = MutableStateFlow<SoundFile?>(null)
    val preOrderSound = MutableStateFlow<SoundFile?>(null)
    val pushSound = MutableStateFlow<SoundFile?>(null)
    val newsSound = MutableStateFlow<SoundFile?>(null)
    val closeTariffSound = MutableStateFlow<SoundFile?>(null)
    /**
     * Both flags are read once at construction. Later repository changes do not update them here.
     */
    val orderSoundEnabled = MutableStateFlow(repository.isOrderSoundEnabled)
    /**
     * A missing preference counts as enabled.
     */
    val preorderSoundEnabled = MutableStateFlow(
        repository.preferences.getBoolean("is_preorder_sound_enable", true)
    )

    // Started lazily; collects sound setting changes from the repository
    internal val soundState: Job = scope().launch(Dispatchers.IO, CoroutineStart.LAZY) {
        // Events are handled one at a time in arrival order, so a slow fetch delays later events.
        repository.soundSettingsFlow().collect { (soundEvent, soundUri) ->
            SoundEventHandler(soundEvent, this@SoundSettingsPresenter, soundUri).handle()
        }
    }

    // The volume as the slider shows it; saved when a touch on the slider ends.
    val volume = MutableStateFlow(repository.volume)

    init {
        scope().launch {
            SoundLoaderJob(this@SoundSettingsPresenter).load()
            SoundSettingsRefresher(this@SoundSettingsPresenter).refresh()
        }
    }

    fun setVolume(value: Int) {
        volume.value = value
    }

    fun notifyVolumeChanged(value: Int) {
        repository.volume = value
    }

    fun notifyBroadcastSoundEnabledChanged(enabled: Boolean) {
        repository.isOrderSoundEnabled = enabled
    }

    companion object {

        /**
         * Fetches the sound file at the specified [uri] and assigns the result to the given [sound] state.
         *
         * If [uri] is null, the latter is assigned with null.
         */
        internal suspend fun fetchSoundInto(presenter: SoundSettingsPresenter, uri: Uri?, sound: MutableStateFlow<SoundFile?>) {
            // The previous value is overwritten even when the new result is null.
            sound.value = uri?.let {
                presenter.repository.fetchSoundFile(it)
            }
        }
    }

}
