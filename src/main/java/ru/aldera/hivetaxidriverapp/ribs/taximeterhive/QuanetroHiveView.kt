package ru.aldera.hivetaxidriverapp.ribs.taximeterhive

import android.annotation.SuppressLint
import android.content.Context
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.DriverSettings2
import y8.QuanetroHiveComponent

@SuppressLint("ViewConstructor")
class QuanetroHiveView(binding: DriverSettings2, presenter: QuanetroHiveComponent, context: Context) :
    BaseFrameLayout<DriverSettings2, QuanetroHiveComponent>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.root.findViewById<Toolbar>(R.id.toolbar_fragment_taximetr_hive).actionListener = ViewActionListener(this, 25)
    }

    /**
     * Hides the route: the map with its addresses and the ride's distance, speed and time.
     */
    fun hideRoute() {
        binding.mapsLayout.visibility = GONE
        binding.ridePlacement.visibility = GONE
    }

    fun onBackClicked() {
        (presenter.getRouter() as QuanetroHiveRouter).navigateBack()
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
