/*
 * Builds the ticket-creation view from view_prinono_create_ticket with a CreateTicketBinding. On
 * back, it dismisses the view if one is shown and otherwise closes the router; back is always
 * reported as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikecreateticket

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.createticket.CreateTicketComponent
import app.createticket.CreateTicketPresenter
import bindings.CreateTicketBinding
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

class PrinonoCreateTicketRouter(component: CreateTicketComponent) :
    BaseViewRouter<PrinonoCreateTicketView, CreateTicketPresenter, CreateTicketPresenter, CreateTicketComponent>(component) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_prinono_create_ticket, parentViewGroup, false)
        return PrinonoCreateTicketView(CreateTicketBinding(root), presenter(), parentViewGroup.context)
    }

    override fun onBackPressed(): Boolean {
        // With no view attached, close runs instead of dismiss.
        view?.dismiss() ?: close()
        return true
    }
}
