package ru.aldera.hivetaxidriverapp.ribs.geolist

import adapters.GeoListAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.geolist.GeolistCheckToggleLambda
import app.geolist.GpsPointsViewModel
import app.geolist.OrdersCallback
import app.camera.SwitchingCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.ViewGeolistBinding

/**
 * The list of fixed locations to use in place of GPS; the checked row is the one in use.
 */
@SuppressLint("ViewConstructor")
class GeolistView(binding: ViewGeolistBinding, holder: GpsPointsViewModel, context: Context) :
    BaseFrameLayout<ViewGeolistBinding, GpsPointsViewModel>(binding, holder, context) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.geolist_title)
        binding.toolbar.navigationListener = SwitchingCallback(this, 6)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter =
            GeoListAdapter(presenter.items, OrdersCallback(presenter, binding, this, 0)).apply { setHasStableIds(true) }
        // Each emitted list of changed ids flips those rows' check boxes.
        scope().launch {
            presenter.events.collectLatest(GeolistCheckToggleLambda(this@GeolistView, null) as suspend (Any?) -> Unit)
        }
    }
}
