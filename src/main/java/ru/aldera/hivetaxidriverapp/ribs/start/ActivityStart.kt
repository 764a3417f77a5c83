/*
 * Entry activity that chooses the first screen. On creation it forces the session service to load
 * and sets up the start layout with theme colours. If a saved registration state exists it hands
 * off to registration; otherwise it asks for the local server list. Destroying the activity
 * cancels its timer and, unless a configuration change is under way, removes the start router.
 */
package ru.aldera.hivetaxidriverapp.ribs.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowCompat
import extensions.LifecycleScopeHelper
import java.util.Timer
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration
import session.SessionDetails
import startup.ServerListCallback
import theme.ThemeColors

@StabilityInferred(parameters = 0)
class ActivityStart : AppCompatActivity() {
    var timer: Timer? = null

    /**
     * The lazy value is created here, but onCreate reads it before the first screen is built.
     */
    val serviceLazy = LifecycleScopeHelper.lazyValue(SessionDetails(this, 12))

    override fun onDestroy() {
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDestroy()
        // During a configuration change the start router is kept so the recreated activity can use
        // it again; it is destroyed only when the activity is really finishing.
        if (!isChangingConfigurations) {
            val router = Navigation.findRouter("StartRouter")
            router?.let { Navigation.destroyRouter(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content lays out edge to edge, under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        serviceLazy.value
        setupStartScreen()
    }

    fun setupStartScreen() {
        setContentView(R.layout.activity_start)
        val startActivityLayout = findViewById<View>(R.id.start_activity_container)
        ThemeColors.applyTo(startActivityLayout)

        // With no current server, the other-organizations flag is cleared and the login helper
        // gets this app's own package.
        if (App.instance.component.serverStore().currentServer == null) {
            App.instance.component.settings().preferences.edit().putBoolean("isHaveOtherOrganizations", false).apply()
            App.instance.component.loginModule().centralLoginHelper.setOrganizationPackage(application.packageName)
        }

        // A "state" key in the "regstate" preferences means registration is under way, so that
        // screen opens instead. NEW_TASK is required because the start comes from the application
        // context, and finish removes this activity.
        if (App.instance.getSharedPreferences("regstate", 0).contains("state")) {
            val ctx = applicationContext
            val newLogin = Intent(ctx, ActivityRegistration::class.java)
            newLogin.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            newLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(newLogin)
            finish()
        } else {
            val loginHelper = App.instance.component.loginModule().centralLoginHelper
            loginHelper.requestLocalServerList(ServerListCallback(this))
        }
    }
}
