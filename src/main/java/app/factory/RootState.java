package app.factory;

/**
 * Root-side state scope that the stream and timer components sit under.
 */
public final class RootState {
}
