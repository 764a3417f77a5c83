package app.inputmask

/**
 * The lists' scroll listener, which the transactions screen imports from here.
 */
typealias ScrollListenerAdapter = scroll.ScrollListenerAdapter
