package app.soundfiles

import android.net.Uri

/**
 * A sound the device can play, with the title it is shown under.
 */
class SoundFile(val title: String?, val uri: Uri)
