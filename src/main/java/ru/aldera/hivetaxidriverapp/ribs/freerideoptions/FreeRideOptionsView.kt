/*
 * Shows the chosen tariff's name under the free-ride title and wires the toolbar and Next button
 * to listener objects that take this view and an action number. onNextClick forwards to
 * presenter.next.
 */
package ru.aldera.hivetaxidriverapp.ribs.freerideoptions

import android.annotation.SuppressLint
import android.content.Context
import app.tariff.FreeRideClickListener
import app.transfer.money.ViewActionListener
import freerideoptions.FreeRideOptionsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.FreeRideOptionsBinding

@SuppressLint("ViewConstructor")
class FreeRideOptionsView(binding: FreeRideOptionsBinding, presenter: FreeRideOptionsPresenter, context: Context) :
    BaseFrameLayout<FreeRideOptionsBinding, FreeRideOptionsPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.free_ride_title)
        // Kind 12 has no case of its own: the listener's default branch closes this screen.
        binding.toolbar.actionListener = ViewActionListener(this, 12)
        // The name is read once, in onCreate, so a later change to presenter.tariff isn't shown.
        binding.tariff.text = presenter.tariff.name
        binding.nextButton.setOnClickListener(FreeRideClickListener(this, 7))
    }

    /**
     * Public, so a listener holding this view can reach presenter.next.
     */
    fun onNextClick() = presenter.next()

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
