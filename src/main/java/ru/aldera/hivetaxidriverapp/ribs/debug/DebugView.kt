/*
 * Shows the state that the debug presenter reports and keeps it current. One coroutine in the
 * view's scope renders every DebugInfo that the presenter's info emits. Another asks the presenter
 * to refresh once a second, so each refresh reaches the screen through the first coroutine.
 */
package ru.aldera.hivetaxidriverapp.ribs.debug

import android.annotation.SuppressLint
import android.content.Context
import debug.DebugInfo
import debug.DebugPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.DebugBinding
import java.text.DateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("ViewConstructor")
class DebugView(binding: DebugBinding, presenter: DebugPresenter, context: Context) :
    BaseFrameLayout<DebugBinding, DebugPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.debug_title)
        // The toolbar's left button closes the screen through the presenter.
        binding.toolbar.leftClickListener = { presenter.close() }
        viewScope().launch { presenter.info.collect(::show) }
        // The state is read again every second while the screen is shown.
        viewScope().launch {
            while (isActive) {
                // The delay comes first, so the first refresh happens a second after creation;
                // until then the screen shows only what info has emitted.
                delay(1000)
                presenter.refresh()
            }
        }
    }

    private fun show(info: DebugInfo) {
        // Every missing value is shown with this same none text.
        val none = resources.getString(R.string.debug_none)
        binding.server.text = resources.getString(R.string.debug_server, info.server ?: none)
        binding.identity.text = resources.getString(R.string.debug_identity, info.identity ?: none)
        // The connection is shown by its name, or by the none text when it is null.
        binding.connection.text = resources.getString(R.string.debug_connection, info.connection?.name ?: none)
        binding.gps.text = resources.getString(
            R.string.debug_gps,
            resources.getString(if (info.hasPermission) R.string.debug_yes else R.string.debug_no),
            resources.getString(if (info.providerEnabled) R.string.debug_yes else R.string.debug_no)
        )
        val location = info.location
        // Without a location, all four location lines switch to the none text instead of keeping
        // the last fix's values.
        if (location == null) {
            binding.location.text = resources.getString(R.string.debug_location, none)
            binding.accuracy.text = resources.getString(R.string.debug_accuracy, none)
            binding.speed.text = resources.getString(R.string.debug_speed, none)
            binding.time.text = resources.getString(R.string.debug_time, none)
        } else {
            // Locale.US keeps a dot as the decimal point whatever the device's language; six
            // decimals of a degree of latitude come to about 11 cm.
            binding.location.text = resources.getString(
                R.string.debug_location,
                String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude)
            )
            // Accuracy is rounded to whole metres, so 4.6 shows as 5 m.
            binding.accuracy.text = resources.getString(R.string.debug_accuracy, String.format(Locale.US, "%.0f m", location.accuracy))
            // Location speed is in m/s.
            binding.speed.text = resources.getString(R.string.debug_speed, String.format(Locale.US, "%.1f km/h", location.speed * 3.6f))
            // The fix's time is in epoch milliseconds and is shown as a time of day in the
            // device's default format and time zone.
            binding.time.text = resources.getString(R.string.debug_time, DateFormat.getTimeInstance().format(Date(location.time)))
        }
    }
}
