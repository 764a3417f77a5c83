/*
 * Lets code refer to config.ConfigProvider as app.config.ConfigProvider.
 */
package app.config

typealias ConfigProvider = config.ConfigProvider
