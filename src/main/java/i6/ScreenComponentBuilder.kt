package i6

/**
 * Builds a screen's component under the activity's.
 */
interface ScreenComponentBuilder {
    fun build(): ScreenComponent
}
