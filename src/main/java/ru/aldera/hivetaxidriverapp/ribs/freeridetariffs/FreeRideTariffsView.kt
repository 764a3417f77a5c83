/*
 * Lists the presenter's client tariffs in a RecyclerView and sets a new TariffAdapter, with the
 * stored selected index, on each non-null emission. onTariffSelected writes the selection into the
 * current list's index. onTariffSelectSuccessClick reads it back and passes that tariff to the
 * list's callback.
 */
package ru.aldera.hivetaxidriverapp.ribs.freeridetariffs

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.tariff.TariffSelectListener
import app.tariff.FreeRideClickListener
import app.tariff.TariffAdapter
import freeride.FreeRidePresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff
import view.binding.FreeRideTariffsBinding
import viewutils.observe

/**
 * The client tariffs of a free ride: tapping a row selects it, OK goes on with the selected one.
 */
@SuppressLint("ViewConstructor")
class FreeRideTariffsView(binding: FreeRideTariffsBinding, presenter: FreeRidePresenter, context: Context) :
    BaseFrameLayout<FreeRideTariffsBinding, FreeRidePresenter>(binding, presenter, context), TariffSelectListener {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.free_ride_title)
        binding.toolbar.leftClickListener = { presenter.close() }
        binding.tariffs.layoutManager = LinearLayoutManager(context)
        binding.okButton.setOnClickListener(FreeRideClickListener(this, 0))
        observe(presenter.tariffs) { list ->
            if (list != null) binding.tariffs.adapter = TariffAdapter(list.items, this, list.index)
        }
    }

    override fun onTariffSelected(position: Int) {
        // Changes the index in place: no new value is emitted, so the adapter isn't rebuilt. With
        // no list, nothing happens.
        presenter.tariffs.value?.index = position
    }

    fun onTariffSelectSuccessClick() {
        val list = presenter.tariffs.value ?: return
        // With no list or no items, the callback isn't called.
        if (list.items.isEmpty()) return
        // index must lie within items, and the item must be a WS_ClientTariff, or this line
        // throws.
        list.callback.onTariffSelected(list.items[list.index] as WS_ClientTariff)
    }
}
