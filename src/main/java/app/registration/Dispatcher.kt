/*
 * Multipurpose helper whose behaviour is chosen by kind, with the untyped holder and target
 * reinterpreted per kind. As a Retrofit callback, it loads the country list into the app cache or
 * ends the login screen. It also advances registration from step 3 to step 4, finishes
 * registration after step 4 by storing credentials and opening the start screen, or completes an
 * upload and deletes its temporary file. As a ViewBinding, its root is the target view. As a
 * component builder, it assembles a ScreenComponentImpl. In the mask-dialog form it builds and
 * shows the registration-number mask picker and keeps the dialog in holder.
 */
package app.registration

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import java.io.File

import me.yugtaxi.driver.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep3
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep4
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

import app.di.ScreenComponentImpl
import app.registration.dto.CountriesResponse
import app.registration.dto.Step3Response
import app.registration.dto.Step4Response
import app.ui.ScreenModule
import app.upload.SessionRequestBody
import app.factory.AppComponent
import i6.MainComponent

// One implementation shared by several callbacks, bindings and caches; [kind] selects the role.
class Dispatcher : Callback<Any>, ViewBinding, i6.ScreenComponentBuilder, analytics.AnalyticsComponent {

    /**
     * Kinds in use: 0 countries, 1 step 3 and 2 step 4 for Retrofit replies, with other kinds
     * finishing an upload; 3 mask dialog; 6 and 7 view roots.
     */
    private val kind: Int
    /**
     * Holds the reply receiver (login activity or registration fragment) or the upload body. After
     * showMaskDialog it holds the AlertDialog, which is why it is a var.
     */
    @JvmField
    var holder: Any?
    @JvmField
    val target: Any?

    constructor(kind: Int, holder: Any?, target: Any?) {
        this.kind = kind
        this.holder = holder
        this.target = target
    }

    // The flag only tells this overload apart; the objects arrive in the opposite order.
    constructor(kind: Int, target: Any?, flag: Boolean, holder: Any?) {
        this.kind = kind
        this.target = target
        this.holder = holder
    }

    /**
     * Mask-dialog form: kind 3, target is the registration activity, and holder stays null until
     * showMaskDialog stores the dialog.
     */
    constructor(activity: ActivityRegistration) {
        this.holder = null
        this.kind = 3
        this.target = activity
    }

    fun showMaskDialog() {
        val activity = target as ActivityRegistration

        // Does nothing once the activity is finishing, so no dialog is built for a closing window.
        if (!activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(R.layout.f_mask_reg_num, null)
            val layout = view.findViewById<LinearLayout>(R.id.mask_cont)

            // Empties the container before one row is added per mask from the registration state.
            layout.removeAllViews()

            for (mask in activity.registrationState.masks) {
                val row = LayoutInflater.from(layout.context)
                    .inflate(R.layout.f_mask_reg_num_rowlayout, layout, false)
                val image = row.findViewById<ImageView>(R.id.reg_num_image)
                val flag = row.findViewById<ImageView>(R.id.reg_num_flag)

                val flagRes = mask.flagRes
                // A resource id of 0 or less is skipped, leaving the row's layout default image.
                if (flagRes > 0) {
                    flag.setImageResource(flagRes)
                }

                row.findViewById<TextView>(R.id.reg_num_text).text = mask.text

                val imageRes = mask.imageRes
                if (imageRes > 0) {
                    image.setImageResource(imageRes)
                }

                // Each row's click goes to MultiClickListener with this Dispatcher and the chosen
                // mask, which gives the listener access to the dialog kept in holder.
                row.setOnClickListener(MultiClickListener(0, this, mask))
                layout.addView(row)
            }

            builder.setView(view)
            holder = builder.create()
            // The close image gets a CardFormClickListener built from this Dispatcher, which can
            // also reach the dialog through holder.
            view.findViewById<ImageView>(R.id.bask_dialog).setOnClickListener(CardFormClickListener(this, 0))

            if (!activity.isFinishing) {
                (holder as AlertDialog).show()
            }
        }
    }

    /**
     * Kind 6 expects a TextView target; every other kind casts target to FrameLayout and throws
     * ClassCastException if it is anything else.
     */
    override fun getRoot(): View = if (kind == 6) {
        target as TextView
    } else {
        target as FrameLayout
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        when (kind) {

            0 -> {

                // Retrofit returns a null body for non-2xx replies or an empty body, which this
                // code treats as a failed load.
                val body = response.body() as CountriesResponse?

                (holder as ActivityLogin).run {

                    if (body == null) {

                        Toast.makeText(
                            applicationContext,
                            R.string.load_countries_error_message,
                            Toast.LENGTH_LONG
                        ).show()

                        // The activity is finished before the app exit is requested, so the login
                        // screen closes even if exit is deferred.
                        finish()

                        App.instance.exitApp()
                    } else {

                        val countries = body.countries

                        // The countries are cached app-wide first; then setupViews receives the
                        // saved Bundle that was passed in as target.
                        App.instance.appComponent.countriesCache.saveCountries(countries)

                        setupViews(target as Bundle?)
                    }
                }
            }

            1 -> {

                val body = response.body() as Step3Response?

                (holder as FRegStep3).run {

                    // Loading is hidden before any outcome is chosen, so a null body, a server
                    // error or success all clear the spinner.
                    hideLoading()

                    if (body == null) {

                        showNetworkError()
                    } else if (body.error != null) {

                        showError(body.error.message)
                    } else {

                        (target as ActivityRegistration).apply {

                            // The new registration id and step 4 are written to the shared
                            // registration state before FRegStep4 is shown.
                            registrationState.registrationId = body.result.id
                            registrationState.step = 4

                            showFragment(FRegStep4())
                        }
                    }
                }
            }

            2 -> {

                val body = response.body() as Step4Response?

                (holder as FRegStep4).run {

                    hideLoading()

                    if (body == null) {

                        showNetworkError()
                    } else if (body.error != null) {

                        showError(body.error.message)
                    } else {

                        // The identity is saved before the screen switch and the secret after it.
                        // Both writes happen within this callback, so authStorage ends with both.
                        val id = body.result.identity

                        authStorage.identity = id

                        (target as ActivityRegistration).apply {

                            // Clearing "regstate" and resetting step to -1 drops the saved
                            // registration progress before the start screen opens.
                            getSharedPreferences("regstate", Context.MODE_PRIVATE)
                                .edit().clear().apply()

                            registrationState.step = -1

                            startActivity(Intent(this, ActivityStart::class.java))

                            finish()
                        }

                        val secret = body.result.secret

                        authStorage.secret = secret
                    }
                }
            }

            else -> {

                // For uploads, holder is the request body and target the temporary file. A wrong
                // type makes the cast throw, and the exception is only logged.
                try {

                    val file = holder as SessionRequestBody

                    // The tracker is completed while holding the tracker's own monitor.
                    synchronized(file.tracker) { file.tracker.complete() }

                    val tmp = target as File

                    // The result of delete is ignored, so a file that cannot be removed stays on
                    // disk silently.
                    tmp.delete()
                } catch (t: Exception) {

                    timber.log.Timber.d(t)
                }
            }
        }
    }

    /**
     * Kinds 3, 6 and 7 fall into the else branch here as well, and are only logged.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {

        when (kind) {

            1 -> {

                (holder as FRegStep3).run {

                    hideLoading()

                    showNetworkError()
                }
            }

            2 -> {

                t.printStackTrace()

                (holder as FRegStep4).run {

                    hideLoading()

                    // The error is shown only while the fragment is visible, so a detached step-4
                    // screen just hides loading.
                    if (isVisible) {

                        showNetworkError()
                    }
                }
            }

            // As a missing country list, a failed one shows an error, then finishes and exits.
            0 -> {

                t.printStackTrace()

                (holder as ActivityLogin).run {

                    Toast.makeText(applicationContext, R.string.load_countries_error_message, Toast.LENGTH_LONG).show()

                    finish()

                    App.instance.exitApp()
                }
            }

            // Uploads only log the failure.
            else -> timber.log.Timber.d(t)
        }
    }

    /**
     * target must hold the AppComponent and holder the MainComponent, or the casts
     * fail.
     */
    override fun build(): i6.ScreenComponent = ScreenComponentImpl(
        target as AppComponent,
        holder as MainComponent,
        ScreenModule()
    )
}
