package app.chooseaddress

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/**
 * Told the address the driver picked in the address chooser.
 */
interface ChooseAddressListener {
    fun onAddressChosen(address: WS_Address)
}

/**
 * Told that the address chooser was left without an address.
 */
interface ChooseCancelListener {
    fun onChooseCancelled()
}
