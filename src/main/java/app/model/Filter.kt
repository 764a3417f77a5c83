/*
 * Data class of nullable route, date, time and tag fields, built on TimestampedItem with -1.
 */
package app.model

data class Filter(
    val origin: String?,
    val destination: String?,
    val date: String?,
    val time: String?,
    val tags: Tags?,
) : TimestampedItem(-1L)
