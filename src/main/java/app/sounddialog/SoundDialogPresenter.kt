package app.sounddialog

import app.contracts.Holder
import app.soundargs.SoundSelection
import app.soundfiles.SoundFile
import app.sounds.SoundSettingsPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import w9.DialogController

/**
 * The sound picker's presenter: lists the device's sounds and saves the chosen one under the
 * selection's key, which the settings screen then shows.
 */
class SoundDialogPresenter(val selection: SoundSelection, private val callback: SoundSettingsPresenter) :
    DialogController(), Holder {

    // Null until the sounds are listed.
    val sounds = MutableStateFlow<List<SoundFile>?>(null)

    suspend fun loadSounds() {
        sounds.value = callback.repository.soundFiles()
    }

    fun select(sound: SoundFile) = callback.repository.setSoundUri(selection.key, sound.uri)
}
