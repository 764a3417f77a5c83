package app.provider

/**
 * A source of location fixes that can be started and stopped.
 */
abstract class LocationProvider {
    abstract fun startUpdates()

    abstract fun stopUpdates()
}
