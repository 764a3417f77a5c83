/*
 * Lets code refer to orders.OrderManager as app.driver.OrderManager.
 */
package app.driver

typealias OrderManager = orders.OrderManager
