package editaddresslist

import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import w9.DialogController

/**
 * The edited route's presenter: the driver removes stops (the pickup only when modifyPickup) and
 * hands the new list to the parent, which also closes the list.
 */
class EditAddressListPresenter(
    addresses: List<WS_Address>,
    val modifyPickup: Boolean,
    @JvmField val parent: EditAddressListParent,
) : DialogController() {
    val addresses = MutableStateFlow(addresses)

    fun canRemove(index: Int) = addresses.value.size > 1 && (index > 0 || modifyPickup)

    fun remove(index: Int) {
        addresses.value = addresses.value.filterIndexed { i, _ -> i != index }
    }

    fun save() = parent.onAddressesEdited(addresses.value)
}

/**
 * The screen that opened the route editor.
 */
interface EditAddressListParent {
    fun goBack()
    fun onAddressesEdited(addresses: List<WS_Address>)
}
