package support

/**
 * Builds the help screen's component.
 */
class SupportBuilder {
    fun build() = SupportDependencies()
}
