/*
 * Builds the phone sign-in screen once a country list is ready and sends the two sign-in requests.
 * When an API exists, onCreate requests the countries with a Dispatcher callback that is given the
 * saved state; without one it calls setupViews at once. setupViews fills the country picker from
 * countriesCache, wires the buttons and restores the phone. requestCode and onMainButtonClicked
 * join prefix and phone, show progress and enqueue a LoginCallback; the screen's fields are usable
 * only after setupViews.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.registration.DismissClickListener
import app.registration.Dispatcher
import app.registration.EditorActionListener
import app.registration.LoginCallback
import app.registration.LoginClickListener
import app.registration.dto.CountriesResponse
import me.yugtaxi.driver.R
import retrofit2.Callback
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCallLoginResult
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRDirectLoginResult

/**
 * Sign-in by phone: a code comes by SMS or by a call, and the phone with the code signs in.
 * The country list is loaded from the dispatch server first.
 */
class ActivityLogin : AppCompatActivity() {
    /**
     * Assigned only in setupViews, which onCreate skips when an API exists; until then these are
     * unset, hence the isInitialized check in onSaveInstanceState.
     */
    private lateinit var phone: EditText
    private lateinit var code: EditText
    private lateinit var prefix: TextView
    private lateinit var countrySelect: View
    private lateinit var info: TextView
    /**
     * Assigned in onCreate, unlike the other views, so hideProgress works as soon as the layout is
     * set.
     */
    private lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        progress = findViewById(R.id.login_progress)
        val api = App.instance.appComponent.network().hiveApi
        if (api == null) {
            setupViews(savedInstanceState)
        } else {
            @Suppress("UNCHECKED_CAST")
            api.countries.enqueue(Dispatcher(0, this, savedInstanceState) as Callback<CountriesResponse>)
        }
    }

    fun setupViews(state: Bundle?) {
        phone = findViewById(R.id.login_phone)
        code = findViewById(R.id.login_code)
        prefix = findViewById(R.id.login_phone_code_prefix)
        countrySelect = findViewById(R.id.login_country_select)
        info = findViewById(R.id.login_info)
        val list = findViewById<LinearLayout>(R.id.login_countries_list)
        // Each call adds one row per cached country and never clears the list, so a second
        // setupViews would repeat the rows.
        for (country in App.instance.appComponent.countriesCache.countries) {
            val row = layoutInflater.inflate(R.layout.f_reg_country_row, list, false) as TextView
            row.text = country.name + " " + country.prefix
            // Tapping a row copies that country's prefix and closes the picker.
            row.setOnClickListener {
                prefix.text = country.prefix
                onLoginCountrySelectClicked()
            }
            list.addView(row)
        }
        val ids = intArrayOf(
            R.id.login_flag_icon, R.id.login_flag_select, R.id.login_hint, R.id.login_send_sms,
            R.id.login_request_call, R.id.login_reg_code, R.id.login_main_button, R.id.login_country_close
        )
        // Each listener gets its view's index as kind, so login_flag_icon gets 0 and
        // login_country_close 7; reordering ids changes the kind each view passes.
        ids.forEachIndexed { kind, id -> findViewById<View>(id).setOnClickListener(LoginClickListener(this, kind)) }
        code.setOnEditorActionListener(EditorActionListener(this, 0))
        // Only the phone is restored; the code and the chosen prefix are not saved.
        state?.getString("phone")?.let { phone.setText(it) }
        hideProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::phone.isInitialized) outState.putString("phone", phone.text.toString())
    }

    /**
     * No separator is added: prefix "+7" and phone " 9991234567 " give "+79991234567".
     */
    private fun phoneNumber() = prefix.text.toString() + phone.text.toString().trim()

    fun onSelectCountryClicked() {
        countrySelect.visibility = if (countrySelect.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun onLoginCountrySelectClicked() {
        countrySelect.visibility = View.GONE
    }

    fun onLoginHintClicked() {
        AlertDialog.Builder(this)
            .setMessage(R.string.login_hint)
            .setPositiveButton(android.R.string.ok, DismissClickListener())
            .show()
    }

    fun onSendSmsClicked() = requestCode("sms")

    fun onRequestCallClicked() = requestCode("voice")

    private fun requestCode(type: String) {
        // With no API the request is skipped silently, without progress or message.
        val api = App.instance.appComponent.network().hiveApi ?: return
        showProgress()
        @Suppress("UNCHECKED_CAST")
        api.callLogin(phoneNumber(), type).enqueue(LoginCallback(this, 1) as Callback<HRCallLoginResult>)
    }

    fun onRegCodeClicked() = startActivity(Intent(this, ActivityRegistration::class.java))

    fun onMainButtonClicked() {
        val api = App.instance.appComponent.network().hiveApi ?: return
        // Nothing in this class hides the progress again after this; the code is sent trimmed.
        showProgress()
        @Suppress("UNCHECKED_CAST")
        api.directLogin(phoneNumber(), code.text.toString().trim()).enqueue(LoginCallback(this, 0) as Callback<HRDirectLoginResult>)
    }

    private fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress.visibility = View.GONE
    }

    fun showInfo(text: String, visible: Boolean) {
        // The text is set even when the line is hidden.
        info.text = text
        info.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        var classInit = 0
    }
}
