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

    /**
     * Keeps the settings that the dispatch sends a signed-in session (Session.configs) in place of
     * the ones kept before: each setting by its name under "config.name.", flags and numbers.
     */
    fun store(orderMode: Int, configs: Map<String, Any?>?) {
        val editor = preferences.edit().putInt("order_mode", orderMode)
        preferences.all.keys.filter { it.startsWith("config.name.") }.forEach { editor.remove(it) }
        configs?.forEach { (name, value) ->
            when (value) {
                is Boolean -> editor.putBoolean("config.name.$name", value)
                is Number -> editor.putFloat("config.name.$name", value.toFloat())
            }
        }
        editor.apply()
    }
}
