/*
 * Looks up the order finish sheet's views once, when constructed from an inflated
 * view_order_finish layout, and keeps them as fields. inflate builds one without attaching it to
 * parent. Where two fields name one view, a listener or visibility set through either name is seen
 * through the other.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import me.yugtaxi.driver.R

/**
 * The order finish sheet's views. The title is also owfName; the finish button is also
 * owfOrderComplete; the bonuses' edit icon is both owfItemBonus and noticeIcon.
 */
class OrderFinishBinding(private val root: View) : ViewBinding {
    /**
     * Each findViewById runs in an initialiser, so a missing id throws a NullPointerException from
     * the constructor when the non-null field is assigned.
     */
    val title: TextView = root.findViewById(R.id.tv_view_order_finish_title)
    val owfName: TextView = title
    val addresses: LinearLayout = root.findViewById(R.id.ll_view_order_finish_addresses)
    val paymentTypeRow: View = root.findViewById(R.id.ll_view_order_finish_payment_type)
    val paymentTypeIcon: ImageView = root.findViewById(R.id.iv_view_order_finish_payment_type)
    val paymentLabel: TextView = root.findViewById(R.id.tv_view_order_finish_payment_label)
    val paymentAmount: TextView = root.findViewById(R.id.tv_view_order_finish_payment_amount)
    /**
     * The edit icon beside the total cost, kept as a plain View.
     */
    val owfTotalCost: View = root.findViewById(R.id.iv_view_order_finish_edit_total_cost)
    val tipContainer: View = root.findViewById(R.id.ll_view_order_finish_tip)
    val tipAmount: TextView = root.findViewById(R.id.tv_view_order_finish_tip)
    val receipt: LinearLayoutCompat = root.findViewById(R.id.ll_view_order_finish_receipt)
    val noticeContainer: View = root.findViewById(R.id.ll_view_order_finish_bonuses)
    val noticeText: TextView = root.findViewById(R.id.tv_view_order_finish_bonuses)
    val noticeIcon: ImageView = root.findViewById(R.id.iv_view_order_finish_bonuses_edit)
    val owfItemBonus: View = noticeIcon
    val finishButton: Button = root.findViewById(R.id.btn_view_order_finish)
    val owfOrderComplete: View = finishButton

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            OrderFinishBinding(inflater.inflate(R.layout.view_order_finish, parent, false))
    }
}
