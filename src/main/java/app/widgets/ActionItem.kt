package app.widgets

/**
 * A tappable item that runs its action.
 */
class ActionItem(val action: () -> Unit)
