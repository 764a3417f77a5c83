package ticker

import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Counts the seconds since it was first used.
 */
object Ticker {
    @JvmField
    val ticks = MutableStateFlow(0L)

    init {
        fixedRateTimer("ticker", true, 1000L, 1000L) { ticks.value++ }
    }
}
