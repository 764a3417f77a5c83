package app.orderfilter

import filterstate.FilterTemplate

/**
 * The driver's saved filter templates (at most one of them active) and whether the orders are
 * filtered at all.
 */
data class OrderFilter(val items: ArrayList<FilterTemplate>, val enabled: Boolean)
