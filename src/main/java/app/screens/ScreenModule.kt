/*
 * Lets app.screens code use app.ui.ScreenModule by the same short name.
 */
package app.screens

typealias ScreenModule = app.ui.ScreenModule
