package certificate

import app.contracts.Holder
import app.contracts.Router
import w9.DialogController

/**
 * The certificate screen's presenter: the driver's name that the certificate shows.
 */
class CertificatePresenter(val driverName: String?) : DialogController(), Holder {
    var router: Router? = null
}
