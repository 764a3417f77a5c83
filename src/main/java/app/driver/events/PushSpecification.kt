package app.driver.events

/**
 * A push message from the dispatch: its title, text and type.
 */
class PushSpecification(val title: String?, val text: String?, val type: String?)
