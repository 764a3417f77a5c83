package actions

/**
 * The create-ticket screen's taps: its rows, the two action icons and the Create button.
 */
enum class OrderSortTypes {
    CREATE, CAR, COMMENT, COST, DATE, DESTINATION, ORIGIN, TAGS, TIME, COMMENT_ACTION, TAGS_ACTION
}
