package config

import android.content.SharedPreferences

/**
 * The dispatch's settings for the driver ("config.name.*" keys) and the driver's order mode, kept
 * in the preferences.
 */
class ConfigProvider(private val preferences: SharedPreferences) {
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    // 0: orders by hand, 1: automatic offers, 2: the box.
    fun orderMode(): Int = preferences.getInt("order_mode", 0)
}
