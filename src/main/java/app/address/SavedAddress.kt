/*
 * Holds a saved point's identifier, display name and optional address text.
 */
package app.address

class SavedAddress(
    val pointId: Long,
    val name: String,
    val address: String?
)
