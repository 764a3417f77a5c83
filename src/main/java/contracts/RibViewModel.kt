/*
 * Gives w9.DialogController a second name, RibViewModel, with no new behaviour.
 */
package contracts

typealias RibViewModel = w9.DialogController
