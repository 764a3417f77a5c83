/*
 * ButterKnife fills the four lateinit views in onCreate, before any of them is read. The toolbar
 * is then titled, and the presenter's order is drawn as one TextView per route point, plus the
 * comment when there is one.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderdetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.camera.SwitchingCallback
import butterknife.ButterKnife
import c7.OrderDetailsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.SimpleRootBinding

/**
 * The order details: the order's route point by point and its comment (hidden when there is none).
 */
@SuppressLint("ViewConstructor")
class OrderDetailsView(binding: SimpleRootBinding, presenter: OrderDetailsPresenter, context: Context) :
    BaseFrameLayout<SimpleRootBinding, OrderDetailsPresenter>(binding, presenter, context) {
    lateinit var toolbar: Toolbar
    lateinit var orderInfoAddressList: LinearLayout
    lateinit var orderLayoutInfoComment: LinearLayout
    lateinit var divider: View

    override fun onCreate() {
        super.onCreate()
        // Binds the lateinit fields; reading any of them before this throws.
        ButterKnife.bind(this)
        toolbar.setTitle(R.string.order_details_title)
        toolbar.navigationListener = SwitchingCallback(this, 7)
        // With no order only the toolbar is set up, and the comment views keep their layout
        // visibility.
        val order = presenter.order ?: return
        // A null route adds no rows.
        order.route?.forEach { point ->
            orderInfoAddressList.addView(TextView(context).apply { text = point.address })
        }
        val comment = order.comment
        // Null and empty comments both count as none, and hide the comment block and its divider
        // together.
        val hasComment = !comment.isNullOrEmpty()
        orderLayoutInfoComment.visibility = if (hasComment) VISIBLE else GONE
        divider.visibility = if (hasComment) VISIBLE else GONE
        if (hasComment) orderLayoutInfoComment.addView(TextView(context).apply { text = comment })
    }
}
