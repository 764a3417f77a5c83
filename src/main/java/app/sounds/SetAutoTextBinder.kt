/*
 * Puts the given sound file's title into the settings view's set-auto text through
 * setValueOrDefault; a null file passes a null title.
 */
package app.sounds

import app.soundfiles.SoundFile
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsView

internal class SetAutoTextBinder constructor(private val view: SoundSettingsView) {

    internal suspend fun bind(value: SoundFile?) {
        val setAutoValue = value
        val setAutoTextView = view.setAutoTextView
        view.setValueOrDefault(setAutoTextView, setAutoValue?.title)
    }
}
