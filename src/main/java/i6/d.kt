package i6

/**
 * Builds a screen's component under the activity's.
 */
interface d {
    fun build(): e
}
