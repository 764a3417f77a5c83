/*
 * Puts the given sound file's title into the settings view's new-order text through
 * setValueOrDefault; a null file passes a null title.
 */
package app.sounds

import app.soundfiles.SoundFile
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsView

internal class NewOrderTextBinder constructor(private val view: SoundSettingsView) {

    internal suspend fun bind(value: SoundFile?) {
        val newOrderValue = value
        val newOrderTextView = view.newOrderTextView
        view.setValueOrDefault(newOrderTextView, newOrderValue?.title)
    }
}
