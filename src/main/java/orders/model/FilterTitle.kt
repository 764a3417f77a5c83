package orders.model

/**
 * The active orders filter as the orders toolbar shows it: its name and what it filters by.
 */
class FilterTitle(@JvmField val title: String, @JvmField val subtitle: String)
