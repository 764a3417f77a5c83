package repository

import android.content.SharedPreferences
import app.orderfilter.OrderFilter
import com.google.gson.Gson

/**
 * The saved filter templates, kept as JSON in the app's preferences.
 */
class FilterRepository(private val preferences: SharedPreferences) {
    var filterTemplates: OrderFilter =
        Gson().fromJson(preferences.getString("filter_templates", null), OrderFilter::class.java)
            ?: OrderFilter(ArrayList(), true)
        private set

    fun getFilter(): OrderFilter = filterTemplates

    fun setFilter(filter: OrderFilter) = save(filter)

    fun save(filter: OrderFilter) {
        filterTemplates = filter
        preferences.edit().putString("filter_templates", Gson().toJson(filter)).apply()
    }

    /**
     * What the active template filters by, as the order view request sends it; null while the
     * filter is off or no template is active.
     */
    fun activeParams(): Map<String, Any>? {
        val filter = filterTemplates
        val active = filter.items.find { it.isActive }
        if (!filter.enabled || active == null) return null
        val params = HashMap<String, Any>()
        if (active.hasDistance) params["distance"] = active.distance
        if (active.hasCost) params["cost"] = active.cost
        if (active.hasPaymentType) params["paymentType"] = active.paymentType ?: "cash"
        return params
    }
}
