/*
 * Builds the filter editor's view from view_filter_editor and, on back, saves the edited template
 * before closing.
 */
package ru.aldera.hivetaxidriverapp.ribs.filtereditor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.factory.FilterEditorComponent
import app.filtereditor.FilterEditorPresenter
import javax.inject.Provider
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.FilterEditorBinding

class FilterEditorRouter(component: FilterEditorComponent) :
    BaseViewRouter<FilterEditorView, FilterEditorPresenter, FilterEditorPresenter, FilterEditorComponent>(component) {

    /**
     * Calls presenter() on every get, so it holds no instance of its own.
     */
    @JvmField
    val interactorProvider = Provider { presenter() }

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_filter_editor, parentViewGroup, false)
        return FilterEditorView(FilterEditorBinding.bind(root), presenter(), parentViewGroup.context)
    }

    // Leaving the editor keeps the edited template.
    override fun onBackPressed(): Boolean {
        // Save runs before close, while the presenter is still reachable. Returning true marks
        // back as handled.
        presenter().save()
        close()
        return true
    }
}
