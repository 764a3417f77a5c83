/*
 * Takes a company code and, on success, shows a server list fragment. sendCode refuses a blank
 * code, gives the code to the central login helper and asks it for a server list. The listener
 * moves each answer onto the UI thread and ignores it while the activity is finishing; it marks
 * the field on an empty list and shows FragmentServersList otherwise.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.registration.EditorActionListener
import app.registration.StartClickListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.ribs.registration.serverslist.FragmentServersList

/**
 * The taxi company's code: the central server gives that company's dispatch servers, which are
 * listed to connect to.
 */
class ActivityStartHiveTaxiDriverApp : AppCompatActivity() {
    private lateinit var code: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_code)
        code = findViewById(R.id.start_code)
        code.setOnEditorActionListener(EditorActionListener(this, 1))
        findViewById<android.view.View>(R.id.start_send_code).setOnClickListener(StartClickListener(this, 0))
        findViewById<android.view.View>(R.id.start_close).setOnClickListener(StartClickListener(this, 1))
    }

    fun sendCode() {
        val value = code.text.toString().trim()
        // Whitespace-only input counts as empty, so no request is made.
        if (value.isEmpty()) {
            code.error = getString(R.string.error_code)
            return
        }
        val helper = App.instance.appComponent.centralLoginHelper
        helper.setOrganizationPackage(value)
        helper.requestLocalServerList(object : CentralLoginHelper.Listener {
            // Views are touched only on the UI thread, whichever thread delivers the answer.
            override fun onGotServerList(remoteAddresses: List<String>) = runOnUiThread {
                if (isFinishing) return@runOnUiThread
                if (remoteAddresses.isEmpty()) {
                    code.error = getString(R.string.error_code)
                } else {
                    // replace keeps a single list when the code is sent again, and
                    // commitAllowingStateLoss does not throw once state has been saved.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.start_code_servers, FragmentServersList())
                        .commitAllowingStateLoss()
                }
            }

            override fun onError() = runOnUiThread {
                if (!isFinishing) Toast.makeText(this@ActivityStartHiveTaxiDriverApp, R.string.central_server_access_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Finishes this activity and those under it in the task with the same affinity.
     */
    fun closeApp() = finishAffinity()

    companion object {
        @JvmField
        var classInit = 0
    }
}
