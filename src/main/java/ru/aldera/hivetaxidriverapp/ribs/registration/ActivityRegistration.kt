package ru.aldera.hivetaxidriverapp.ribs.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.registration.RegistrationState
import app.registration.SessionState
import app.tariff.FreeRideClickListener
import com.google.gson.Gson
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App

/**
 * The registration wizard. Its state is kept in the "regstate" preferences while the wizard is
 * left open, so that a later start resumes it, until the SMS code is confirmed.
 *
 * Steps: 0 personal data; 1, 2, 3 and 5 the lists of brands, models, colours and body types,
 * which follow one another from the one picked (a model needs its brand); 6 the car; 7 the phone;
 * 4 the SMS code.
 */
class ActivityRegistration : AppCompatActivity() {
    @JvmField
    var session = SessionState()

    val registrationState: RegistrationState
        get() = session.registrationState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stored = getSharedPreferences("regstate", MODE_PRIVATE).getString("state", null)
        // Opened by the sign-in gate with no registration under way: the driver first chooses
        // between signing in and registering with a fleet.
        if (stored == null && App.instance.fleetId == 0L) {
            startActivity(Intent(this, ActivityStartRegistration::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_registration)
        findViewById<View>(R.id.reg_back).setOnClickListener(FreeRideClickListener(this, 1))
        if (stored != null) {
            session = Gson().fromJson(stored, SessionState::class.java)
        } else {
            registrationState.fleetId = App.instance.fleetId
        }
        if (savedInstanceState == null) showStep(-1, false)
    }

    override fun onStop() {
        super.onStop()
        // A wizard that is closed, or done (step -1), is not resumed.
        val prefs = getSharedPreferences("regstate", MODE_PRIVATE).edit()
        if (isFinishing) prefs.remove("state") else prefs.putString("state", Gson().toJson(session))
        prefs.apply()
    }

    /**
     * Shows the given step, or the current one for -1.
     */
    fun showStep(step: Int, back: Boolean) {
        if (step != -1) registrationState.step = step
        val fragment = when (registrationState.step) {
            0 -> FRegStep1()
            1, 2, 3, 5 -> FRegListData()
            6 -> FRegStep2()
            4 -> FRegStep4()
            else -> FRegStep3()
        }
        supportFragmentManager.beginTransaction()
            .setTransition(if (back) FragmentTransaction.TRANSIT_FRAGMENT_CLOSE else FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.reg_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Back returns to the step before, in the order the wizard goes; from the first it leaves.
     */
    override fun onBackPressed() {
        val order = intArrayOf(0, 1, 2, 3, 5, 6, 7, 4)
        val index = order.indexOf(registrationState.step)
        if (index <= 0) super.onBackPressed() else showStep(order[index - 1], true)
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.reg_container, fragment)
            .commitAllowingStateLoss()
    }
}
