package prefs;

/**
 * The preferences a driver component exposes.
 */
public final class Prefs {
}
