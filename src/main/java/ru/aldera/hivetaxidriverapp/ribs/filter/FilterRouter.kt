/*
 * Creates the filter list screen and opens the filter editor for a template. select builds the
 * editor from the template, the isNew flag and a sort order taken from driver settings, then wires
 * the editor presenter's router and its listener to save. save writes the returned template into
 * the repository filter, replacing by id or appending. It then emits the rebuilt items so
 * FilterView redraws, and sends two socket requests when the template is active.
 */
package ru.aldera.hivetaxidriverapp.ribs.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.filter.FilterListPresenter
import filterstate.FilterTemplate
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferSetMaxRadius
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter
import scoped.ScopedComponent
import sorting.SortOrder
import view.binding.FilterListBinding

class FilterRouter(component: ScopedComponent) :
    BaseViewRouter<FilterView, FilterListPresenter, FilterListPresenter, ScopedComponent>(component) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_filter_list, parentViewGroup, false)
        return FilterView(FilterListBinding.bind(root), presenter(), parentViewGroup.context)
    }

    /**
     * Opens the editor on the template (isNew: one not in the list yet); leaving the editor puts
     * the edited template in the list.
     */
    fun select(isNew: Boolean, template: FilterTemplate) {
        // Only the exact string "panic" gives PANIC; any other value, null included, gives
        // DISTANCE.
        val sortOrder = if (presenter().viewHost.settingsDriver.ordersSortType == "panic") SortOrder.PANIC else SortOrder.DISTANCE
        val editor = component.filterEditorBuilder().setSelected(isNew).setMoneyState(template).setSortOrder(sortOrder).buildTransfer()
        val router = FilterEditorRouter(editor)
        val editorPresenter = router.presenter()
        // The router and the listener are set before navigate, so the editor can close itself and
        // report its result.
        editorPresenter.router = router
        editorPresenter.listener = { save(isNew, it) }
        Navigation.navigate(router, false)
    }

    // A new template left without a name is dropped; the dispatch hears of a change to the active one.
    private fun save(isNew: Boolean, template: FilterTemplate) {
        // A new template whose name is null, "" or "  " is dropped. An existing template with a
        // blank name is still saved.
        if (isNew && template.name.isNullOrBlank()) return
        val presenter = presenter()
        val filter = presenter.filterRepository.getFilter()
        // Lookup is by id. With items whose ids are 1, 2 and 3, a template with id 2 replaces the
        // second entry, and one with id 4 is appended.
        val index = filter.items.indexOfFirst { it.id == template.id }
        if (index >= 0) filter.items[index] = template else filter.items.add(template)
        presenter.filterRepository.save(filter)
        // FilterView's observer stores these items and redraws from them.
        presenter.itemsStream.tryEmit(presenter.buildItems(filter.items))
        if (template.isActive) {
            WSOrderViewApply.request("driver.current")
            WSAutoOfferSetMaxRadius.request()
        }
    }
}
