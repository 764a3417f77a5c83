package deps;

/**
 * Module of the fetch, filter, location and timed components built by RideComponentBuilder.
 */
public final class DependencyBag {
}
