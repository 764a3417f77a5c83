/*
 * Lets code refer to w9.DialogController as app.dialog.DialogController.
 */
package app.dialog

typealias DialogController = w9.DialogController
