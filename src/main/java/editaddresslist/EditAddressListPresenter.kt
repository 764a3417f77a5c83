package editaddresslist

import app.chooseaddress.ChooseAddressListener
import app.chooseaddress.ChooseCancelListener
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
) : DialogController(), ChooseAddressListener, ChooseCancelListener {
    val addresses = MutableStateFlow(addresses)

    fun canRemove(index: Int) = addresses.value.size > 1 && (index > 0 || modifyPickup)

    fun remove(index: Int) {
        addresses.value = addresses.value.filterIndexed { i, _ -> i != index }
    }

    // The route as the editor was opened with, which it shows again when attached.
    private val initial = addresses

    fun onAttach() {
        addresses.value = initial
    }

    // An address picked in the chooser becomes the route's last stop.
    override fun onAddressChosen(address: WS_Address) {
        addresses.value = addresses.value + address
    }

    // The chooser closes itself; the route stays as it was.
    override fun onChooseCancelled() {
    }
}

/**
 * The screen that opened the route editor.
 */
interface EditAddressListParent {
    fun goBack()
    fun onAddressesEdited(addresses: List<WS_Address>)
}
