/*
 * Routes the options screen. createView inflates view_options and hands its root, toolbar and list
 * to OptionsView through an OptionsBinding.
 */
package ru.aldera.hivetaxidriverapp.ribs.options

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.contracts.ViewNode
import app.contracts.Wrappable
import binding.OptionsBinding
import me.yugtaxi.driver.R
import optionsmodel.OptionsComponent
import optionsmodel.OptionsPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

/**
 * The component type is OptionsComponent, while presenter and interactor are both
 * OptionsPresenter.
 */
class OptionsRouter(wrappable: Wrappable) :
    BaseViewRouter<OptionsView, OptionsPresenter, OptionsPresenter, OptionsComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_options, parentViewGroup, false)
        // The layout's root must be a LinearLayout, or the cast throws; the toolbar and the list
        // are found by id inside it.
        val binding = OptionsBinding(
            root as LinearLayout,
            root.findViewById(R.id.tb_view_options),
            root.findViewById(R.id.rv_view_options),
        )
        return OptionsView(binding, presenter(), parentViewGroup.context)
    }
}
