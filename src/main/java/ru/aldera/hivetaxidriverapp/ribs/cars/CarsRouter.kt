/*
 * Builds the cars list screen: the list binding is inflated with the parent view group and given,
 * with the router's presenter, to CarsView.
 */
package ru.aldera.hivetaxidriverapp.ribs.cars

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cars.CarListModel
import app.contracts.ViewNode
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.CarsListBinding

class CarsRouter(wrappable: Wrappable) : BaseViewRouter<CarsView, CarListModel, CarListModel, Wrappable>(wrappable) {
    override fun createView(parentViewGroup: ViewGroup): ViewNode =
        CarsView(CarsListBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup), presenter(), parentViewGroup.context)
}
