package app.orders.model

/**
 * The stands shown on the stands list.
 */
data class StandsList(val items: List<StandItem>)
