package app.soundargs

/**
 * The sound picker's argument: the setting's key and the sound chosen for it so far.
 */
class SoundSelection(val key: String, val uri: String?)
