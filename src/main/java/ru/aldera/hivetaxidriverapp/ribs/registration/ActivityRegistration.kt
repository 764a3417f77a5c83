package ru.aldera.hivetaxidriverapp.ribs.registration

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.registration.RegistrationState
import app.registration.SessionState
import com.google.gson.Gson
import me.yugtaxi.driver.R

/**
 * The registration wizard. Its state is kept in the "regstate" preferences, so that a later
 * start resumes it, until the SMS code is confirmed.
 */
class ActivityRegistration : AppCompatActivity() {
    @JvmField
    var session = SessionState()

    val registrationState: RegistrationState
        get() = session.registrationState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        getSharedPreferences("regstate", MODE_PRIVATE).getString("state", null)?.let {
            session = Gson().fromJson(it, SessionState::class.java)
        }
        if (savedInstanceState == null) showStep(-1, false)
    }

    override fun onStop() {
        super.onStop()
        // Step -1 means the registration is over and its state was cleared.
        if (registrationState.step >= 4) {
            getSharedPreferences("regstate", MODE_PRIVATE).edit()
                .putString("state", Gson().toJson(session)).apply()
        }
    }

    /**
     * Shows the given step, or the current one for -1: the phone until a registration id is
     * received, then the SMS code.
     */
    fun showStep(step: Int, back: Boolean) {
        if (step != -1) registrationState.step = step
        val fragment = if (registrationState.step >= 4) FRegStep4() else FRegStep3()
        supportFragmentManager.beginTransaction()
            .setTransition(if (back) FragmentTransaction.TRANSIT_FRAGMENT_CLOSE else FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.reg_container, fragment)
            .commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.reg_container, fragment)
            .commitAllowingStateLoss()
    }
}
