package app.sounddialog

import app.soundargs.SoundSelection
import app.sounds.SoundSettingsPresenter

/**
 * A component that can build the sound picker's component.
 */
interface SoundDialogBuilder {
    fun newBuilder(): Builder

    /**
     * The picker's arguments; kind picks the generated component class.
     */
    class Builder(@JvmField val kind: Int) {
        lateinit var callback: SoundSettingsPresenter
        lateinit var selection: SoundSelection
    }
}
