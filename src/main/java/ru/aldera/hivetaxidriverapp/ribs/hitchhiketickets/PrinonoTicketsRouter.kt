/*
 * Builds the tickets view. It inflates view_prinono_tickets, gathers its seven views into a
 * HitchhikeTicketsBinding, and returns a PrinonoTicketsView on the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import bindings.HitchhikeTicketsBinding
import hitchhiketickets.PrinonoTicketsInteractor
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

class PrinonoTicketsRouter(wrappable: Wrappable) :
    BaseViewRouter<PrinonoTicketsView, PrinonoTicketsInteractor, PrinonoTicketsInteractor, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_prinono_tickets, parentViewGroup, false)
        // The arguments must follow the binding's constructor order: root, toolbar, refresh
        // layout, create button, list, compact list, placeholder text.
        val binding = HitchhikeTicketsBinding(
            root,
            root.findViewById(R.id.tb_view_prinono_tickets),
            root.findViewById(R.id.srl_view_prinono_tickets),
            root.findViewById(R.id.fab_view_prinono_tickets_create),
            root.findViewById(R.id.rv_view_prinono_tickets),
            root.findViewById(R.id.rv_view_prinono_tickets_compact),
            root.findViewById(R.id.tv_view_prinono_tickets_placeholder),
        )
        return PrinonoTicketsView(binding, presenter(), parentViewGroup.context)
    }
}
