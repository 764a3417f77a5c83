package certificate

/**
 * Builds the certificate screen's component for the driver's name.
 */
class CertificateBuilder(private val driverName: String?) {
    fun build() = CertificateComponent(driverName)
}
