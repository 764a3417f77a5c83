/*
 * Shows the return-trip progress block while the presenter's busy flag is true and hides it
 * otherwise, following every change of that flag once the view is created.
 */
package ru.aldera.hivetaxidriverapp.ribs.returntrip

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import returntrip.ReturnTripPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.ReturnTripBinding
import viewutils.observe

@SuppressLint("ViewConstructor")
class ReturnTripView(binding: ReturnTripBinding, presenter: ReturnTripPresenter, context: Context) :
    BaseFrameLayout<ReturnTripBinding, ReturnTripPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        observe(presenter.busy) { binding.progress.visibility = if (it) View.VISIBLE else View.GONE }
    }
}
