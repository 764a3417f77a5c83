package i6

/**
 * A screen's component.
 */
interface ScreenComponent
