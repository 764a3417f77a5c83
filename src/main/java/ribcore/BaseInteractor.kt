package ribcore

/**
 * Marks a view model that a screen's view can be built with.
 */
interface BaseInteractor
