/*
 * Inflates view_prinono_ticket_tags and passes the raw root view, with no binding class, to
 * PrinonoTicketTagsView along with the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import hitchhiketickettags.PrinonoTicketTagsComponent
import hitchhiketickettags.PrinonoTicketTagsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

class PrinonoTicketTagsRouter(component: PrinonoTicketTagsComponent) :
    BaseViewRouter<PrinonoTicketTagsView, PrinonoTicketTagsPresenter, PrinonoTicketTagsPresenter, PrinonoTicketTagsComponent>(component) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_prinono_ticket_tags, parentViewGroup, false)
        return PrinonoTicketTagsView(root, presenter(), parentViewGroup.context)
    }
}
