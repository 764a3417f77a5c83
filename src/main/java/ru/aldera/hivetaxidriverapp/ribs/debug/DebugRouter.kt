/*
 * Builds the debug screen. The layout is inflated without attaching it to the parent. Its toolbar
 * and eight text views, for server, identity, connection, GPS, location, accuracy, speed and time,
 * go into a binding, and DebugView gets that binding with the router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import debug.DebugPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.DebugBinding

class DebugRouter(wrappable: Wrappable) :
    BaseViewRouter<DebugView, DebugPresenter, DebugPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_debug, parentViewGroup, false)
        // The arguments are positional, so their order has to match the binding's constructor.
        val binding = DebugBinding(
            root,
            root.findViewById(R.id.tb_view_debug),
            root.findViewById(R.id.tv_view_debug_server),
            root.findViewById(R.id.tv_view_debug_identity),
            root.findViewById(R.id.tv_view_debug_connection),
            root.findViewById(R.id.tv_view_debug_gps),
            root.findViewById(R.id.tv_view_debug_location),
            root.findViewById(R.id.tv_view_debug_accuracy),
            root.findViewById(R.id.tv_view_debug_speed),
            root.findViewById(R.id.tv_view_debug_time),
        )
        return DebugView(binding, presenter(), parentViewGroup.context)
    }
}
