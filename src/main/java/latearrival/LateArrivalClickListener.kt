package latearrival

import android.view.View
import butterknife.internal.DebouncingOnClickListener
import ru.aldera.hivetaxidriverapp.ribs.orderlatearrival.OrderLateArrivalView

/**
 * The late arrival's buttons: index 0 to 5 is the button of 3, 5, 10, 15, 20 or 25 minutes.
 */
class LateArrivalClickListener(private val target: OrderLateArrivalView, private val index: Int) : DebouncingOnClickListener() {
    override fun doClick(v: View) = target.onClickButton(index)
}
