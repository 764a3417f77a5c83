package app.ticketactions

import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoRouter

/**
 * A dialog button's action on the ticket details screen: kind 2 closes the ticket.
 */
class RouterAction(private val router: PrinonoTicketInfoRouter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) router.presenter().closeTicket()
    }
}
