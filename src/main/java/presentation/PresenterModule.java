package presentation;

/**
 * Module of the listing components.
 */
public final class PresenterModule {
}
