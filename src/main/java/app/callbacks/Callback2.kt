package app.callbacks

/**
 * The lists' scroll callback under the name the transactions screen uses.
 */
typealias Callback2 = callbacks.Callback2
