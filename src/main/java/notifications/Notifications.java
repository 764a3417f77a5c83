package notifications;

/**
 * The notifications a driver component exposes.
 */
public final class Notifications {
}
