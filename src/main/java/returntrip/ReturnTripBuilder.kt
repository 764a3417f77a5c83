package returntrip

import app.contracts.Wrappable
import homepresenter.DriverViewModelImpl
import l4.DefaultDialogBuilder
import l4.DialogBuilder
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Builds the return trip's component; mode 1 chooses an address, mode 2 resets the one set.
 */
class ReturnTripBuilder(private val eventBus: HiveBus, private val driverState: DriverViewModelImpl) {
    private var mode: Byte = 0

    fun mode(mode: Byte): ReturnTripBuilder {
        this.mode = mode
        return this
    }

    fun build() = ReturnTripComponent(ReturnTripPresenter(eventBus, driverState, mode))
}

/**
 * The return trip's component, whose result is its presenter; the address chooser and the reset
 * dialog are built under it.
 */
class ReturnTripComponent(private val presenter: ReturnTripPresenter) : Wrappable, DialogBuilder {
    override fun getResult(): ReturnTripPresenter = presenter

    fun defaultDialogBuilder() = DefaultDialogBuilder(this)
}
