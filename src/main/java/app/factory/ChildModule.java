package app.factory;

/**
 * Module of the per-order child graph.
 */
public final class ChildModule {
}
