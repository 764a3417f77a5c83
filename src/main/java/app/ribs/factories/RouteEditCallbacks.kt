package app.ribs.factories

import editaddresslist.EditAddressListParent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderEditRoute
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListRouter
import ru.aldera.hivetaxidriverapp.ribs.taximetermenu.QuanetroMenuView

/**
 * The route editor's parent when the taximeter menu (kind 0) opened it: the edited route goes to
 * the server (Order.editRoute) and the editor closes.
 */
class RouteEditCallbacks(private val view: QuanetroMenuView, private val kind: Int) : EditAddressListParent {
    override fun goBack() {
        Navigation.close(EditAddressListRouter::class.simpleName!!)
    }

    override fun onAddressesEdited(addresses: List<WS_Address>) {
        WSOrderEditRoute.request((view.holder as QuanetroMenuComponent).orderId, addresses)
        goBack()
    }
}
