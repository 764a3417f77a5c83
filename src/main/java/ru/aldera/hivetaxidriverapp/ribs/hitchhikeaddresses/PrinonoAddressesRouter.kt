/*
 * Builds the addresses view. It inflates view_prinono_addresses, gathers the toolbar, search
 * field, progress indicator and list into a PrinonoAddressesBinding, and returns a
 * PrinonoAddressesView on the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import prinono.PrinonoInteractor
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.PrinonoAddressesBinding

class PrinonoAddressesRouter(wrappable: Wrappable) :
    BaseViewRouter<PrinonoAddressesView, PrinonoInteractor, PrinonoInteractor, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // The layout's root must be a LinearLayout, or the cast throws.
        val root = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.view_prinono_addresses, parentViewGroup, false) as LinearLayout
        // The arguments must follow the binding's constructor order: root, toolbar, search,
        // progress, list.
        val binding = PrinonoAddressesBinding(
            root,
            root.findViewById(R.id.tb_view_prinono_addresses),
            root.findViewById(R.id.et_view_prinono_addresses_search),
            root.findViewById(R.id.pb_view_prinono_addresses),
            root.findViewById(R.id.rv_view_prinono_addresses),
        )
        return PrinonoAddressesView(binding, presenter(), parentViewGroup.context)
    }
}
