package homestate

/**
 * The driver's active plan; no name without one.
 */
data class TariffInfo(val name: String?, val modeName: String?, val groupName: String?)
