package l4

/**
 * A component that dialogs can be built under.
 */
interface DialogBuilder
