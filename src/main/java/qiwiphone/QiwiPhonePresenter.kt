package qiwiphone

import app.builder.QiwiBillPresenter
import app.contracts.Holder
import app.contracts.Router
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.qiwibill.QiwiBillRouter
import w9.DialogController

/**
 * The QIWI top-up's first screen: the phone whose QIWI wallet gets the bill.
 */
class QiwiPhonePresenter : DialogController(), Holder {
    fun getRouter(): Router? = router

    // Opens the amount screen for the phone, in place of this one.
    fun next(phone: String) {
        val presenter = QiwiBillPresenter(App.instance.appComponent.bus(), phone)
        val billRouter = QiwiBillRouter(QiwiBillPresenter.Component(presenter))
        presenter.router = billRouter
        router?.let { Navigation.close(it, false) }
        Navigation.navigate(billRouter, false)
    }
}
