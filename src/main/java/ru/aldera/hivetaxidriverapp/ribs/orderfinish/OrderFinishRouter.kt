/*
 * Routes the order finish sheet. It builds OrderFinishView from an inflated OrderFinishBinding and
 * passes the driver's edits of the total and bonuses on to the interactor.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderfinish

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import binding.OrderFinishBinding
import factory.FinishComponent
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ui.updates.ActivityPresenterHolder
import ui.updates.OrderFinishInteractor
import java.math.BigDecimal

/**
 * The order finish sheet: the receipt, the total and bonuses the driver may edit, and the finish
 * button.
 */
class OrderFinishRouter(component: FinishComponent) :
    BaseViewRouter<OrderFinishView, ActivityPresenterHolder, OrderFinishInteractor, FinishComponent>(component) {

    /**
     * The binding is inflated with the parent given; whether it attaches is left to
     * OrderFinishBinding.
     */
    override fun createView(parentViewGroup: ViewGroup): ViewNode = OrderFinishView(
        OrderFinishBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup),
        presenter(),
        parentViewGroup.context
    )

    /**
     * Both edits go straight to the interactor as BigDecimal, with no check in the router.
     */
    fun onTotalCostEdited(value: BigDecimal) = interactor.onTotalCostEdited(value)

    fun onBonusesEdited(value: BigDecimal) = interactor.onBonusesEdited(value)
}
