/*
 * Shows a done message with a toolbar and a finish button, both found by id in onCreate; the
 * finish button's listener is built with this view, and onFinishClick closes the screen through
 * the router.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwisuccess

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.item.QiwiSuccessPresenter
import app.tariff.FreeRideClickListener
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.SimpleRootBinding

/**
 * Tells that the QIWI bill was issued; finish goes back to the money screen.
 */
@SuppressLint("ViewConstructor")
class QiwiSuccessView(binding: SimpleRootBinding, presenter: QiwiSuccessPresenter, context: Context) :
    BaseFrameLayout<SimpleRootBinding, QiwiSuccessPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<Toolbar>(R.id.qiwi_success_toolbar).run {
            setTitleRes(R.string.qiwi_success_title)
            actionListener = ViewActionListener(this@QiwiSuccessView, 23)
        }
        findViewById<View>(R.id.qiwi_success_finish).setOnClickListener(FreeRideClickListener(this, 6))
    }

    /**
     * Closing goes through the router, not the presenter; the cast throws ClassCastException if
     * the presenter's router is of any other type.
     */
    fun onFinishClick() {
        (presenter.getRouter() as QiwiSuccessRouter).close()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
