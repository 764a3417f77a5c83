/*
 * Switches between three panels and starts sign-in, fleet registration or a server change.
 * onCreate maps six buttons to actions 0 to 5 by their index and gives the register panel's back
 * button action 2, the same as the login panel's. onPreparingRegister loads the fleet list and
 * shows the fleet names in a dialog whose picks go to FleetPickListener.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.registration.FleetPickListener
import app.registration.RegStartClickListener
import me.yugtaxi.driver.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.Fleet

/**
 * For a driver who is not signed in: sign in by phone, or register with a fleet picked from the
 * server's list, or go to another taxi company's servers.
 */
class ActivityStartRegistration : AppCompatActivity() {
    /**
     * Row i of the fleet dialog names fleets[i], as both come from one response in the same order.
     */
    @JvmField
    var fleets: List<Fleet> = emptyList()

    private lateinit var panels: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_registration)
        // Index 0 is the choice panel, 1 login, 2 register; show(i) makes only that one visible.
        panels = listOf(R.id.start_reg_choice, R.id.start_reg_login_panel, R.id.start_reg_register_panel).map { findViewById(it) }
        val ids = intArrayOf(
            R.id.start_reg_change_server, R.id.start_reg_prepare_reg, R.id.start_reg_login_back,
            R.id.start_reg_prepare_input, R.id.start_reg_register, R.id.start_reg_login
        )
        ids.forEachIndexed { action, id -> findViewById<View>(id).setOnClickListener(RegStartClickListener(this, action)) }
        findViewById<View>(R.id.start_reg_register_back).setOnClickListener(RegStartClickListener(this, 2))
    }

    /**
     * A number outside 0 to 2 hides all three panels.
     */
    private fun show(panel: Int) = panels.forEachIndexed { i, view -> view.visibility = if (i == panel) View.VISIBLE else View.GONE }

    fun changeServer() = startActivity(Intent(this, ActivityStartHiveTaxiDriverApp::class.java))

    fun onPreparingInput() = show(1)

    fun onPreparingReg() = show(2)

    fun onLoginBackInput() = show(0)

    fun onPreparingLogin() = startActivity(Intent(this, ActivityLogin::class.java))

    fun onPreparingRegister() {
        // With no API the tap does nothing.
        val api = App.instance.appComponent.network().hiveApi ?: return
        api.fleets.enqueue(object : Callback<List<Fleet>> {
            override fun onResponse(call: Call<List<Fleet>>, response: Response<List<Fleet>>) {
                if (isFinishing) return
                // A null body, which Retrofit gives for an error status, becomes an empty list, so
                // the dialog opens with no rows.
                fleets = response.body() ?: emptyList()
                AlertDialog.Builder(this@ActivityStartRegistration)
                    .setTitle(R.string.start_reg_fleet)
                    .setItems(fleets.map { it.name }.toTypedArray(), FleetPickListener(this@ActivityStartRegistration))
                    .show()
            }

            override fun onFailure(call: Call<List<Fleet>>, t: Throwable) {
                if (!isFinishing) Toast.makeText(this@ActivityStartRegistration, R.string.central_server_access_error, Toast.LENGTH_LONG).show()
            }
        })
    }
}
