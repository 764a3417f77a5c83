package app.factory;

/**
 * The component type that the News and Navigators routers are declared with.
 */
public class HistoryOrderDetailsParams {
}
