package m4

/**
 * What a plain dialog shows: a message, a positive button and an optional negative one, each with
 * its action.
 */
class DialogParams(
    val message: String,
    val positiveText: String,
    val negativeText: String? = null,
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null,
)
