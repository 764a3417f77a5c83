package app.ribs.factories

import editaddresslist.EditAddressListParent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderEditRoute
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListRouter
import ru.aldera.hivetaxidriverapp.ribs.taximetermenu.QuanetroMenuView
import y8.QuanetroHivePresenter

/**
 * The route editor's parent when the taximeter menu (kind 0, target its view) or the order-work
 * map (kind 1, target its presenter) opened it: the edited route goes to the server
 * (Order.editRoute) and the editor closes.
 */
class RouteEditCallbacks(private val target: Any, private val kind: Int) : EditAddressListParent {
    override fun goBack() {
        Navigation.close(EditAddressListRouter::class.simpleName!!)
    }

    override fun onAddressesEdited(addresses: List<WS_Address>) {
        val orderId = if (kind == 0) ((target as QuanetroMenuView).holder as QuanetroMenuPresenter).orderId else (target as QuanetroHivePresenter).orderId
        WSOrderEditRoute.request(orderId, addresses)
        goBack()
    }
}
