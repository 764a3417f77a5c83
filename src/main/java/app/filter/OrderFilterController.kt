package app.filter

import app.driver.Config
import app.orderlist.OnFilterStateListener
import config.ConfigProvider

/**
 * The orders filter: the driver's settings, the session's and who is told of a change.
 */
class OrderFilterController(val settingsDriver: Config, val config: ConfigProvider, val listener: OnFilterStateListener)
