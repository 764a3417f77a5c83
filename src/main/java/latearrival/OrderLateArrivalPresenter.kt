package latearrival

import app.contracts.Holder
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderLateArrival
import w9.DialogController

/**
 * The late arrival's presenter for the order orderId: sends the chosen lateness and closes.
 */
class OrderLateArrivalPresenter(@JvmField val orderId: Long) : DialogController(), Holder {
    fun send(minutes: Int) {
        WSOrderLateArrival.request(orderId, minutes)
        router?.let { Navigation.pop(it, false) }
    }
}
