package ru.aldera.hivetaxidriverapp.ribs.registration

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import me.yugtaxi.driver.R

/**
 * Confirms the driver at this car: the callsign screen, then the PIN screen, in ap_cont_pin.
 */
class ActivityInitPin : AppCompatActivity() {
    lateinit var progressFrame: View

    // The driver found by the callsign, whose PIN is checked.
    @JvmField
    var driverId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_pin)
        progressFrame = findViewById(R.id.pin_progress)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.ap_cont_pin, FValidateCallsign()).commit()
        }
    }

    fun showErrorDialog(title: String, message: String) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
