package app.auth

import android.content.Context

/**
 * The driver's stored identity and the Base64 HMAC secret that signs REST requests and the
 * websocket's Session.auth.
 */
class AuthStorage(context: Context) {
    private val preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    var identity: String?
        get() = preferences.getString("identity", null)
        set(value) = preferences.edit().putString("identity", value).apply()

    var secret: String?
        get() = preferences.getString("secret", null)
        set(value) = preferences.edit().putString("secret", value).apply()

    // The owner the server named for this identity at login.
    var other: String?
        get() = preferences.getString("other", null)
        set(value) = preferences.edit().putString("other", value).apply()

    // Set by a login by phone until the driver confirms it at the car by callsign and PIN.
    var pinPending: Boolean
        get() = preferences.getBoolean("pinPending", false)
        set(value) = preferences.edit().putBoolean("pinPending", value).apply()

    // The driver's user id once a sign-in has named one; -1 before.
    @JvmField
    var userId = -1L

    /** The HMAC key id, which is the identity. */
    val key: String?
        get() = identity
}
