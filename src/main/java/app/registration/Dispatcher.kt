package app.registration

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

import coil.memory.MemoryCache

import java.io.File
import java.io.IOException

import me.yugtaxi.driver.R

import org.osmdroid.views.MapView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep3
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep4
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

import app.di.ActivityComponentImpl
import app.di.AppComponentImpl
import app.di.ScreenComponentImpl
import app.registration.dto.CountriesResponse
import app.registration.dto.Step3Response
import app.registration.dto.Step4Response
import app.ui.ScreenModule
import app.upload.SessionRequestBody

import app.quanetro.registry.m

import d2.n0_2
import d2.t0_2

// One implementation shared by several callbacks, bindings and caches; [kind] selects the role.
class Dispatcher : Callback<Any>, ViewBinding, i6.d, d2.l, z.f_2 {

    /**
     * Kinds in use: 0 countries, 1 step 3 and 2 step 4 for Retrofit replies, with other kinds
     * finishing an upload; 3 mask dialog; 6 and 7 view roots; 12 bitmap cache.
     */
    private val kind: Int
    private var holder: Any?
    private val target: Any?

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

    constructor(activity: ActivityRegistration) {
        // holder stays null until showMaskDialog stores the dialog in it.
        this.holder = null
        this.kind = 3
        this.target = activity
    }

    constructor(
        login: FrameLayout,
        auth: CardView,
        credentials: CardView,
        mask: CardView,
        phone: ImageView,
        maskIcon: MapView
    ) {
        // Only the root frame and the phone image are stored; the other views are not kept.
        this.kind = 7
        this.target = login
        this.holder = phone
    }

    constructor(bucketsCount: Int, urls: m) {
        target = urls

        // Bitmaps too large for this bucket cache are handed to urls instead.
        this.holder = z.d(bucketsCount, this)

        kind = 12
    }

    override fun d(level: Int) {
        val ph = holder as z.d

        // Level 40 or above empties the cache. Levels 10 to 19 halve it, so a size of 300 trims to
        // 150. Any other level leaves it unchanged.
        if (level >= 40) {
            ph.evictAll()
        } else if (level in 10 until 20) {
            ph.trimToSize(ph.size() / 2)
        }
    }

    /**
     * A miss returns null; a hit is returned as a new z.a_2 built from the entry's a and b.
     */
    override fun e(key: MemoryCache.Key): z.a_2? = ((holder as z.d).get(key) as z.c_2?)
        ?.let {
            z.a_2(
                it.a,
                it.b
            )
        }

    override fun a(key: MemoryCache.Key, value: Bitmap, weakRefs: Map<*, *>) {
        val size = b1.a_2.r(value)

        (holder as z.d).run {
            // A bitmap that fits is cached here. A larger one first removes any older entry under
            // the same key and then goes to target, so a key is never held in both places.
            if (size <= maxSize()) {
                put(key, z.c_2(value, weakRefs, size))
            } else {
                remove(key)

                (target as m).e(key, value, weakRefs, size)
            }
        }
    }

    /**
     * Builds one row per registration mask. Nothing happens while the activity is finishing.
     */
    fun showMaskDialog() {
        val activity = target as ActivityRegistration

        if (!activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(R.layout.f_mask_reg_num, null)
            val layout = view.findViewById<LinearLayout>(R.id.mask_cont)

            // Clears the inflated children so the layout holds only mask rows.
            layout.removeAllViews()

            for (mask in activity.registrationState.masks) {
                val row = LayoutInflater.from(layout.context)
                    .inflate(R.layout.f_mask_reg_num_rowlayout, layout, false)
                val image = row.findViewById<ImageView>(R.id.reg_num_image)
                val flag = row.findViewById<ImageView>(R.id.reg_num_flag)

                val flagRes = mask.flagRes
                // A resource id of zero or less skips the image and leaves the layout default.
                if (flagRes > 0) {
                    flag.setImageResource(flagRes)
                }

                row.findViewById<TextView>(R.id.reg_num_text).text = mask.text

                val imageRes = mask.imageRes
                if (imageRes > 0) {
                    image.setImageResource(imageRes)
                }

                row.setOnClickListener(ActionClickListener(0, this, mask))
                layout.addView(row)
            }

            builder.setView(view)
            // The dialog is kept in holder so it can be reached later through this object.
            holder = builder.create()
            view.findViewById<ImageView>(R.id.bask_dialog).setOnClickListener(DialogClickListener(this, 0))

            // Rechecked just before showing, because a dialog must not be shown for a finishing
            // activity.
            if (!activity.isFinishing) {
                (holder as AlertDialog).show()
            }
        }
    }

    /**
     * Kind 6 holds a TextView; every other kind must hold a FrameLayout in target, or the cast
     * fails.
     */
    override fun getRoot(): View = if (kind == 6) {
        target as TextView
    } else {
        target as FrameLayout
    }

    // Checks the WebSocket upgrade response and negotiates the permessage-deflate parameters.
    override fun onResponse(call: d2.k_2, response: t0_2) {

        val exchange = response.m

        // If validating the upgrade or opening the streams throws, the failure is reported, the
        // response is released and the exchange is ended before returning.
        val streams = try {

            (target!! as r2.f_2).a(response, exchange)

            exchange!!.c()
        } catch (e: IOException) {

            (target!! as r2.f_2).c(e, response)

            e2.b.c(response)

            if (exchange != null) {
                exchange.a(true, true, null)
            }

            return
        }

        val responseExtensions = response.f

        var permessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        var unknownValues = false
        var name: String
        var value: String

        for (i in 0 until responseExtensions.size) {
            name = responseExtensions.c(i)

            // Only Sec-WebSocket-Extensions headers are parsed; when the header repeats, each copy
            // is read in turn.
            if (!"Sec-WebSocket-Extensions".equals(name, ignoreCase = true)) continue

            value = responseExtensions.e(i)


            var pos = 0
            var limit = value.length
            while (pos < limit) {
                // parametersEnd is the next comma and ends one extension. parameterCursor is the
                // next semicolon and ends its token. In "permessage-deflate;
                // server_no_context_takeover", the token stops at the semicolon.
                val parametersEnd = e2.b.g(
                    value,
                    ',',
                    pos,
                    0,
                    4
                )
                val parameterCursor = e2.b.f(
                    value,
                    ';',
                    pos,
                    parametersEnd
                )
                val extensionToken =
                    e2.b.z(pos, parameterCursor, value)
                pos = parameterCursor + 1

                if ("permessage-deflate".equals(
                        extensionToken,
                        ignoreCase = true
                    )
                ) {
                    if (permessageDeflate) {
                        unknownValues = true // Repeated extension!
                    }
                    // Parameters are split on ';' up to the comma; a parameter without '=' gets a
                    // null value.
                    while (pos < parametersEnd) {
                        val parameterEnd: Int =
                            e2.b.f(
                                value,
                                ';',
                                pos,
                                parametersEnd,
                            )
                        val equals: Int =
                            e2.b.f(
                                value,
                                '=',
                                pos,
                                parameterEnd
                            )
                        val name2: String =
                            e2.b.z(pos, equals, value)
                        var value2: String?
                        if (equals < parameterEnd) {
                            value2 = e2.b.z(
                                equals + 1,
                                parameterEnd,
                                value
                            )
                            // Quotes are stripped only from values at least two characters long
                            // that both start and end with a quote, so "\"10\"" becomes 10.
                            if (value2.length >= 2 && i1.r_2.H(
                                    value2,
                                    "\"",
                                    false
                                ) && i1.k_2.N("\"", value2)
                            ) {
                                // Strip double quotes.
                                value2 = value2.substring(1, value2.length - 1)
                            }
                        } else {
                            value2 = null
                        }
                        pos = parameterEnd + 1

                        // Each parameter may appear once. A repeat, an unknown name, a window size
                        // that is missing or not numeric, or a value on a no_context_takeover flag
                        // marks the response as having unknown values.
                        when {
                            name2.equals("client_max_window_bits", ignoreCase = true) -> {
                                if (clientMaxWindowBits != null) unknownValues =
                                    true
                                clientMaxWindowBits = value2?.toIntOrNull()
                                if (clientMaxWindowBits == null) unknownValues = true
                            }
                            name2.equals(
                                "client_no_context_takeover",
                                ignoreCase = true
                            ) -> {
                                if (clientNoContextTakeover) unknownValues = true
                                if (value2 != null) unknownValues = true
                                clientNoContextTakeover = true
                            }
                            name2.equals("server_max_window_bits", ignoreCase = true) -> {
                                if (serverMaxWindowBits != null) unknownValues = true
                                serverMaxWindowBits = value2?.toIntOrNull()
                                if (serverMaxWindowBits == null) unknownValues = true
                            }
                            name2.equals(
                                "server_no_context_takeover",
                                ignoreCase = true
                            ) -> {
                                if (serverNoContextTakeover) unknownValues = true
                                if (value2 != null) unknownValues = true
                                serverNoContextTakeover = true
                            }
                            else -> unknownValues = true
                        }
                    }
                    // Set after the parameters are read, so the repeat check above sees only
                    // earlier occurrences.
                    permessageDeflate = true
                } else {
                    unknownValues = true // Unexpected extension!
                }
            }
        }

        // Stored before validation, so the socket records what the server sent even when it is
        // rejected.
        val negotiatedExtensions = r2.g_2(
            permessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unknownValues
        )

        (target!! as r2.f_2).d_3 = negotiatedExtensions

        val serverBits = serverMaxWindowBits
        // Accepted only with no unknown values and no client_max_window_bits. A server window,
        // when present, must lie between 8 and the bound given by f1.f_2(8, 15, 1). For example,
        // server_max_window_bits=7 is rejected.
        val extensionsValid = !unknownValues && clientMaxWindowBits == null &&
                (serverBits == null || 8 <= serverBits && serverBits <= f1.f_2(8, 15, 1).b)

        if (!extensionsValid) {
            (target!! as r2.f_2).apply {
                // Under the socket's lock, o is cleared and the socket is closed with code 1010.
                // The streams are still set up below.
                synchronized(this) {
                    o.clear()
                    b(1010, "unexpected Sec-WebSocket-Extensions in response header")
                }
            }
        }

        // Any exception while opening the streams or calling onOpen is reported as a failure
        // without a response.
        try {

            val name = e2.b.g + " WebSocket " + (holder!! as n0_2).a.g()

            (target!! as r2.f_2).d(name, streams)
            (target!! as r2.f_2).let { it.a_4.onOpen(it, response) }
            (target!! as r2.f_2).e()
        } catch (e: Exception) {

            (target!! as r2.f_2).c(e, null)
        }
    }

    /**
     * A failure before any response goes straight to the socket's failure handler.
     */
    override fun onFailure(call: d2.k_2, e: IOException) {

        (target!! as r2.f_2).c(e, null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        when (kind) {

            0 -> {

                val body = response.body() as CountriesResponse?

                (holder as ActivityLogin).run {

                    // A missing country list is fatal: the app shows an error, then finishes and
                    // exits.
                    if (body == null) {

                        Toast.makeText(
                            applicationContext,
                            R.string.load_countries_error_message,
                            Toast.LENGTH_LONG
                        ).show()

                        finish()

                        App.app.exitApp()
                    } else {

                        val countries = body.countries

                        App.app.di.countriesCache.saveCountries(countries)

                        // target holds the Bundle that is passed on to setupViews; it may be null.
                        setupViews(target as Bundle?)
                    }
                }
            }

            1 -> {

                val body = response.body() as Step3Response?

                (holder as FRegStep3).run {

                    hideLoading()

                    if (body == null) {

                        showNetworkError()
                    } else if (body.error != null) {

                        showError(body.error.message)
                    } else {

                        (target as ActivityRegistration).apply {

                            // The registration id and step are saved before step 4 is shown, so
                            // the next screen finds them.
                            registrationState.registrationId = body.result.id
                            registrationState.step = 4

                            showFragment(FRegStep4())
                        }
                    }
                }
            }

            2 -> {

                val body = response.body() as Step4Response

                (holder as FRegStep4).run {

                    hideLoading()

                    if (body.error != null) {

                        showError(body.error.message)
                    } else {

                        val id = body.result.identity

                        authStorage.identity = id

                        (target as ActivityRegistration).apply {

                            // Clearing the saved registration state and setting step -1 keeps a
                            // later launch from resuming this registration.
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

                // Other kinds finish an upload: the tracker is completed under its own lock and
                // the temporary file in target is deleted. Any exception is only logged.
                try {

                    val file = holder as SessionRequestBody

                    synchronized(file.tracker) { file.tracker.complete() }

                    val tmp = target as File

                    tmp.delete()
                } catch (t: Exception) {

                    timber.log.Timber.d(t)
                }
            }
        }
    }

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

                    // The error is shown only while the step 4 fragment is visible.
                    if (isVisible) {

                        showNetworkError()
                    }
                }
            }

            // Kind 0 and uploads only log the failure.
            0 -> t.printStackTrace()

            else -> timber.log.Timber.d(t)
        }
    }

    /**
     * target must hold the AppComponentImpl and holder the ActivityComponentImpl, or the casts
     * fail.
     */
    override fun build(): i6.e = ScreenComponentImpl(
        target as AppComponentImpl,
        holder as ActivityComponentImpl,
        ScreenModule()
    )
}
