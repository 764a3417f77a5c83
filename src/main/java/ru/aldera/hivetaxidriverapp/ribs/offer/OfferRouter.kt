/*
 * Routes the offer screen. It inflates view_offer into an OfferView bound to this router's
 * presenter and answers the back button by closing the offer.
 */
package ru.aldera.hivetaxidriverapp.ribs.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.offer.ui.OfferInteractor
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.OfferBinding

/**
 * The offered order over the driver's screen, until answered or gone.
 */
class OfferRouter(wrappable: Wrappable) :
    BaseViewRouter<OfferView, OfferInteractor, OfferInteractor, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // Inflated without attaching; the parent only supplies layout params and the context.
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_offer, parentViewGroup, false)
        return OfferView(OfferBinding(root), presenter(), parentViewGroup.context)
    }

    override fun onBackPressed(): Boolean {
        // Back always closes the offer and returns true, so the press goes no further.
        presenter().close(true)
        return true
    }
}
