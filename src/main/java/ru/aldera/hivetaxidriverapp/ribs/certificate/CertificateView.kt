/*
 * Shows the driver's certificate in a WebView: onCreate reads an HTML template from the app
 * assets, fills in the driver's name and loads the result.
 */
package ru.aldera.hivetaxidriverapp.ribs.certificate

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import certificate.CertificatePresenter
import w9.DialogController as RibViewModel
import databinding.ViewCertificateBinding
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

@SuppressLint("ViewConstructor")
class CertificateView(binding: ViewBinding, viewModel: RibViewModel, context: Context) :
    BaseFrameLayout<ViewCertificateBinding, CertificatePresenter>(binding, viewModel, context) {

    override fun onCreate() {
        super.onCreate()

        // If the asset cannot be opened, the stack trace is printed and onCreate returns early,
        // leaving the WebView empty.
        val `is`: InputStream? = try {
            resources.assets.open("covidcertificate.html")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (`is` == null) {
            return
        }

        val scanner = Scanner(`is`)
        val builder = StringBuilder(1000)
        // Each line break is replaced by a space; 1000 is only the builder's starting capacity.
        while (scanner.hasNext()) {
            builder.append(scanner.nextLine()).append(" ")
        }
        // Closing the Scanner also closes the asset stream.
        scanner.close()
        val string = builder.toString()
        // Put the driver's name into the certificate template
        val htmlText = string.replace(
            "<b class=\"drivername\"></b>",
            String.format(
                "<b class=\"drivername\">%s</b>",
                viewModel.driverName?.let(TextUtils::htmlEncode) ?: "",
            )
        )

        binding.wvFragmentCovid.settings.defaultTextEncodingName = "utf-8"
        binding.wvFragmentCovid.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "utf-8", "")
    }
}
