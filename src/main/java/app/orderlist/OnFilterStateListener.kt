package app.orderlist

/**
 * Told when the orders filter changes.
 */
interface OnFilterStateListener
