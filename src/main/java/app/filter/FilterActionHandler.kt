/*
 * Runs one action on a filter template found by id in the presenter's repository list, the list
 * that every branch reads. Selecting hands the template to the filter router. Deleting builds a
 * confirmation dialog, whose OK button runs FilterConfirmAction with the same id, and pushes it
 * onto navigation. Activating rewrites the list in place, emits it to the view, saves it and sends
 * two socket requests.
 */
package app.filter

import android.content.Context
import actions.FilterConfirmAction
import l4.DialogBuilder
import l4.DialogPresenter
import k.DialogFactory
import me.yugtaxi.driver.R
import m4.DialogParams
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferSetMaxRadius
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.filter.FilterRouter

/**
 * Handles an action on the filter with the given id.
 *
 * @property action 0 selects the filter, 1 asks to confirm its deletion, any other value makes it the active one
 * @property presenter Owner
 */
class FilterActionHandler(
    private val action: Int,
    private val presenter: FilterListPresenter
) :
    Function1<Long, Unit> {
    override fun invoke(id: Long) {
        when (action) {
            0 -> {
                // If no template has this id, nothing happens here, and the same holds in the
                // delete branch.
                val filter = (presenter.filterRepository.filterTemplates.items.find { it.id == id })
                if (filter != null) {
                    (presenter.router as FilterRouter).select(false, filter)
                }
            }

            1 -> {
                // A matching template whose name is null gets no dialog.
                presenter.filterRepository.filterTemplates.items.find {
                    it.id == id
                }?.let { filter ->
                    filter.name?.let { name->
                        val router = presenter.router as FilterRouter
                        val context: Context = Navigation.getContext()
                        val params = DialogParams(
                            message = context.getString(R.string.view_filters_list_delete_confirm, name),
                            positiveText = context.getString(R.string.ok),
                            negativeText = context.getString(R.string.view_filters_list_cancel),
                            positiveAction = FilterConfirmAction(router, id, 1)
                        )
                        val component = DialogFactory.build(router.component as DialogBuilder, "builder", params)
                        val dialogRouter = DefaultDialogRouter(component)
                        val dialogPresenter = component.interactor() as DialogPresenter
                        // The dialog presenter is given its router before that router is pushed
                        // onto navigation.
                        dialogPresenter.router = dialogRouter
                        Navigation.push(dialogRouter, false)
                    }
                }
            }

            else -> {
                val repository = presenter.filterRepository
                val templates = repository.filterTemplates
                val items = templates.items
                // The matching item becomes an active copy and every other active item becomes an
                // inactive copy. With ids 5 and 7 where 7 is active, id 5 leaves only 5 active. An
                // unknown id leaves none active.
                for (i in items.size - 1 downTo 0) {
                    val item = items[i]
                    if (item.id == id) {
                        items[i] = item.copy(isActive = true)
                    } else {
                        if (item.isActive) {
                            items[i] = item.copy(isActive = false)
                        }
                    }
                }

                // With no replay and one buffer slot, only collectors that are already subscribed
                // receive this list.
                presenter.itemsStream.tryEmit(
                    presenter.buildItems(
                        repository.filterTemplates.items
                    )
                )
                // The templates object saved here is the one whose items were just replaced in
                // place.
                repository.save(templates)

                WSOrderViewApply.request("driver.current")
                WSAutoOfferSetMaxRadius.request()
            }
        }
    }

}
