/*
 * Builds the settings screen: inflates view_settings, gathers the toolbar, the theme and language
 * rows with their value texts, and the sounds and navigators items into a SettingsBinding, and
 * wraps that in a SettingsView driven by the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import settings.SettingsPresenter
import view.binding.SettingsBinding

class SettingsRouter(wrappable: Wrappable) :
    BaseViewRouter<SettingsView, SettingsPresenter, SettingsPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_settings, parentViewGroup, false)
        // The arguments are positional and must follow the SettingsBinding constructor's order;
        // swapping two views of the same type would still compile but bind the wrong view.
        val binding = SettingsBinding(
            root,
            root.findViewById(R.id.tb_view_settings),
            root.findViewById(R.id.ll_view_settings_theme),
            root.findViewById(R.id.tv_view_settings_theme_value),
            root.findViewById(R.id.ll_view_settings_language),
            root.findViewById(R.id.tv_view_settings_language_value),
            root.findViewById(R.id.tv_view_settings_sounds),
            root.findViewById(R.id.tv_view_settings_navigators),
        )
        return SettingsView(binding, presenter(), parentViewGroup.context)
    }
}
