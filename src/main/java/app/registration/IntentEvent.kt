package app.registration

import android.os.Bundle

/**
 * An intent MainActivity received, as the bus carries it to the screens (kind 5: launch or
 * notification intent).
 */
class IntentEvent(val kind: Int, val action: String?, val extras: Bundle?)
