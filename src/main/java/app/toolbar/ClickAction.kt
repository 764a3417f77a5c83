package app.toolbar

/**
 * The toolbar's name for the action its button runs.
 */
typealias ClickAction = dialog.ClickAction
