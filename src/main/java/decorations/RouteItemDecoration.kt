package decorations

/**
 * The history order details' name for w2.RouteItemDecoration.
 */
typealias RouteItemDecoration = w2.RouteItemDecoration
