package app.orders

/**
 * The bindings an order's component adds to the screen's.
 */
class OrderModule
