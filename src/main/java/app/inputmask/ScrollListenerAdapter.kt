package app.inputmask

/**
 * The lists' scroll listener under the name the transactions screen uses.
 */
typealias ScrollListenerAdapter = scroll.DriverSettings2
