package certificate

import app.contracts.Wrappable

/**
 * The certificate screen's component: its result is the presenter.
 */
class CertificateComponent(driverName: String?) : Wrappable {
    private val presenter = CertificatePresenter(driverName)

    override fun getResult(): CertificatePresenter = presenter
}
