package state;

/**
 * The home screen's banner; a new one shows nothing.
 */
public final class DriverBannerInfo {
}
