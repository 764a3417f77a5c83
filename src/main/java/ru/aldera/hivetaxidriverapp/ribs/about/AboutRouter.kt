/*
 * Builds the about screen for the navigation stack. createView inflates the layout without
 * attaching it to the parent and gathers its toolbar and three text views into a binding. It hands
 * that binding, with the router's presenter, to AboutView, which fills the views in its onCreate.
 */
package ru.aldera.hivetaxidriverapp.ribs.about

import about.AboutPresenter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.AboutBinding

class AboutRouter(wrappable: Wrappable) :
    BaseViewRouter<AboutView, AboutPresenter, AboutPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_about, parentViewGroup, false)
        val binding = AboutBinding(
            root,
            root.findViewById(R.id.tb_view_about),
            root.findViewById(R.id.tv_view_about_app_name),
            root.findViewById(R.id.tv_view_about_version),
            root.findViewById(R.id.tv_view_about_server),
        )
        return AboutView(binding, presenter(), parentViewGroup.context)
    }
}
