package m6

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.ribs.money.MoneyView
import kotlin.coroutines.Continuation

/**
 * Tells the driver each time the balance could not be loaded.
 */
class MoneyStateObserver(private val view: MoneyView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.presenter.loadErrors.collect {
            Toast.makeText(view.context, R.string.money_load_error, Toast.LENGTH_LONG).show()
        }
    }
}
