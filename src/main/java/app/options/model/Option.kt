package app.options.model

/**
 * A row of the options screen; a disabled option can't be switched.
 */
data class Option(
    val id: Long,
    val text: String,
    var checked: Boolean,
    val disabled: Boolean,
)
