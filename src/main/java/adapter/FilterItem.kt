package adapter

/**
 * A filter template's row in the filter list: the values are null where the template (or the
 * dispatch's settings) doesn't filter by them; isCard tells the payment type.
 */
data class FilterItem(
    val id: Long,
    val title: String?,
    val distance: String?,
    val amount: String?,
    val isCard: Boolean?,
    val isActive: Boolean,
)

/**
 * The filter list's last row, which adds a template.
 */
object FilterFooterItem
