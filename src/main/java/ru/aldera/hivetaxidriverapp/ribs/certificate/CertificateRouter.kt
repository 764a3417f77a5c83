/*
 * Routes the certificate screen. buildView inflates the certificate layout without attaching it
 * and gives CertificateView the wrappable's result as its view model, and a back press closes the
 * screen and is reported as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.certificate

import android.view.LayoutInflater
import android.view.ViewGroup
import certificate.CertificateComponent
import certificate.CertificatePresenter
import app.contracts.ViewNode
import app.contracts.Wrappable
import databinding.ViewCertificateBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

class CertificateRouter(wrappable: Wrappable) : BaseViewRouter<CertificateView, CertificatePresenter, CertificatePresenter, CertificateComponent>(wrappable) {

    override fun buildView(parentViewGroup: ViewGroup): ViewNode =
        CertificateView(
            ViewCertificateBinding.inflate(
                LayoutInflater.from(parentViewGroup.context),
                parentViewGroup,
                false
            ),
            wrappable.getResult(),
            parentViewGroup.context
        )

    override fun handleBackPress(): Boolean {
        Navigation.close(this, true)
        return true
    }
}
