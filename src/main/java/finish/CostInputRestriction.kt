package finish

/** How an edited total may differ from the computed one: not below it, not above it, or freely. */
enum class CostInputRestriction {
    GREATER,
    LESS,
    ANY
}
