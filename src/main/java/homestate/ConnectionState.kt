/*
 * Makes state.ConnectionState usable under the homestate package as the same type.
 */
package homestate

typealias ConnectionState = state.ConnectionState
