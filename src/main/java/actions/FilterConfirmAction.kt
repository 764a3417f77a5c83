package actions

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferSetMaxRadius
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.ribs.filter.FilterRouter

/**
 * A filter list dialog's confirmed action on the template with the given id; kind 1 (the only one)
 * deletes it.
 */
class FilterConfirmAction(private val router: FilterRouter, private val id: Long, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val presenter = router.presenter()
        val filter = presenter.filterRepository.getFilter()
        val wasActive = filter.items.any { it.id == id && it.isActive }
        filter.items.removeAll { it.id == id }
        presenter.filterRepository.save(filter)
        presenter.itemsStream.tryEmit(presenter.buildItems(filter.items))
        // Orders are no longer limited by a deleted template.
        if (wasActive) {
            WSOrderViewApply.request("driver.current")
            WSAutoOfferSetMaxRadius.request()
        }
    }
}
