package startup

import android.content.Intent
import android.widget.Toast
import java.lang.ref.WeakReference
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

/**
 * Answers the start screen's server-list request. The list itself is already stored by
 * CentralLoginHelper, so the current server is known from here on, and the main screen opens; it
 * sends a driver who is not signed in on to the authorization screen.
 */
class ServerListCallback(activity: ActivityStart) : CentralLoginHelper.Listener {
    private val activityReference = WeakReference(activity)

    override fun onGotServerList(remoteAddresses: List<String>) {
        App.recreated = true
        val activity = activityReference.get() ?: return
        activity.runOnUiThread {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    override fun onError() {
        val activity = activityReference.get() ?: return
        activity.runOnUiThread {
            Toast.makeText(activity, R.string.central_server_access_error, Toast.LENGTH_LONG).show()
        }
    }
}
