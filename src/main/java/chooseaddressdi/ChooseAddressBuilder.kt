package chooseaddressdi

import app.chooseaddress.ChooseAddressInteractor
import app.chooseaddress.ChooseAddressListener
import app.chooseaddress.ChooseCancelListener
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressRouter

/**
 * Builds the address chooser under its parent's component: its presenter listens for the addresses
 * found and reports the pick or the cancel to the listeners.
 */
class ChooseAddressBuilder {
    fun build(parent: Wrappable, listener: ChooseAddressListener, cancelListener: ChooseCancelListener): ChooseAddressRouter {
        val appComponent = App.instance.appComponent
        val presenter = ChooseAddressInteractor(appComponent.locationSource(), appComponent.bus(), listener, cancelListener)
        val router = ChooseAddressRouter(ChooseAddressComponent(parent, presenter))
        presenter.router = router
        presenter.eventBus.register(presenter)
        return router
    }
}

/**
 * The address chooser's component, whose result is its presenter.
 */
class ChooseAddressComponent(val parent: Wrappable, private val presenter: ChooseAddressInteractor) : Wrappable {
    override fun getResult(): ChooseAddressInteractor = presenter
}
