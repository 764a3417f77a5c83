/*
 * Runs LocationSource.restart on the given tracker inside a coroutine.
 */
package app.location

class LocationRestartCoroutine(
    private val tracker: LocationSource,
) {

    public suspend fun run() {
        LocationSource.restart(this.tracker)
    }

}
