package model

/**
 * How the current orders are sorted: by time ("panic"), newest last or first, or by distance.
 */
enum class OrdersSortType {
    TIME_ASCENDING,
    TIME_DESCENDING,
    DISTANCE,
}
