/*
 * Routes one debounced click on the taximeter screen to a QuanetroView handler picked by kind, so
 * this one class serves every button.
 */
package quanetro

import android.view.View
import butterknife.internal.DebouncingOnClickListener
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroView

/**
 * The taximeter screen's clicks, by kind: 0 the address, 1 waiting, 2 exempt, 3 finish,
 * 4 navigator, 5 menu.
 */
class QuanetroClickListener(private val target: QuanetroView, private val kind: Int) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        // Any kind outside 0 to 4, such as 5 or -1, opens the menu.
        when (kind) {
            0 -> target.onContRel()
            1 -> target.onIdleButtonClicked()
            2 -> target.onExemptClicked()
            3 -> target.onFinishClicked()
            4 -> target.onNaviClicked()
            else -> target.onMenuClicked()
        }
    }
}
