package session

import android.app.Activity
import ru.aldera.hivetaxidriverapp.App

/**
 * Creates, on first use, what a screen's session rests on: for the start screen (kind 12) the
 * application's component.
 */
class SessionDetails(val activity: Activity, val kind: Int) : () -> Any {
    override fun invoke(): Any = App.instance.component
}
