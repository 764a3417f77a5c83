package app.ui

/**
 * The bindings a screen's component adds to the activity's.
 */
class ScreenModule
