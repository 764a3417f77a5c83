/*
 * ButterKnife binds the view in onCreate, and its Unbinder is released in onDestroy before the
 * base class's teardown. A button's index picks the minute count to send from MINUTES.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderlatearrival

import android.annotation.SuppressLint
import android.content.Context
import butterknife.ButterKnife
import butterknife.Unbinder
import latearrival.OrderLateArrivalPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.SimpleRootBinding

/**
 * The late arrival's buttons, of 3, 5, 10, 15, 20 and 25 minutes; a tap sends that lateness.
 */
@SuppressLint("ViewConstructor")
class OrderLateArrivalView(binding: SimpleRootBinding, presenter: OrderLateArrivalPresenter, context: Context) :
    BaseFrameLayout<SimpleRootBinding, OrderLateArrivalPresenter>(binding, presenter, context) {
    /**
     * Null until onCreate; the safe call in onDestroy covers a view destroyed before it was
     * created.
     */
    private var unbinder: Unbinder? = null

    override fun onCreate() {
        super.onCreate()
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    /**
     * index must be 0 to 5; for example, index 2 sends 10. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    fun onClickButton(index: Int) = presenter.send(MINUTES[index])

    companion object {
        private val MINUTES = intArrayOf(3, 5, 10, 15, 20, 25)
    }
}
