/*
 * Shows the driver's cars as a bottom sheet. onCreate binds the list container, then inflates one
 * row for each car item from the view model and fills in its brand, model and registration number.
 * A tap on a row is passed to selectCar with that car, and navigateBack closes the sheet through
 * its router.
 */
package ru.aldera.hivetaxidriverapp.ribs.cars

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import butterknife.BindView
import butterknife.ButterKnife
import app.cars.CarListModel
import contracts.RibViewModel
import view.binding.CarsListBinding
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

@SuppressLint("ViewConstructor")
class CarsView(binding: ViewBinding, viewModel: RibViewModel, context: Context) :
    BaseBottomSheet<CarsListBinding, CarListModel>(
        binding, viewModel, context
    ) {

    @BindView(R.id.ll_cars_list)
    lateinit var llCarListLayout: LinearLayout

    override fun onCreate() {
        super.onCreate()
        // Binding has to come before the loop: llCarListLayout is lateinit, and reading it before
        // it is bound throws.
        ButterKnife.bind(this)

        viewModel.carItems.forEach { carItemModel ->
            val itemView = LayoutInflater.from(llCarListLayout.context).inflate(
                R.layout.item_car,
                llCarListLayout,
                false
            ) as ViewGroup
            itemView.findViewById<TextView>(R.id.carBrandModel).text = carItemModel.brandModel
            itemView.findViewById<TextView>(R.id.popup_reg_num).text = carItemModel.regNum
            itemView.setOnClickListener { viewModel.selectCar(carItemModel) }
            llCarListLayout.addView(itemView)
        }
    }

    override fun navigateBack() {
        // The view model's router must be a CarsRouter here; any other type makes this cast throw
        // ClassCastException.
        val router = viewModel.router as CarsRouter
        Navigation.close(router, true)
    }
}
