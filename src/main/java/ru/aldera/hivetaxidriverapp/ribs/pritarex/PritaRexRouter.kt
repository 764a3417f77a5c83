/*
 * Routes the paid plans screen. It inflates view_pritarex without attaching it and gives
 * PritaRexView a PritaRexBinding of the root, toolbar and plans list.
 */
package ru.aldera.hivetaxidriverapp.ribs.pritarex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import pritarex.PritaRexPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.PritaRexBinding

class PritaRexRouter(wrappable: Wrappable) :
    BaseViewRouter<PritaRexView, PritaRexPresenter, PritaRexPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_pritarex, parentViewGroup, false)
        // The toolbar and plans list are found by id under the inflated root.
        val binding = PritaRexBinding(
            root,
            root.findViewById(R.id.tb_view_pritarex),
            root.findViewById(R.id.rv_view_pritarex_plans),
        )
        return PritaRexView(binding, presenter(), parentViewGroup.context)
    }
}
