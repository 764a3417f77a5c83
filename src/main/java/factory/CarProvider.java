package factory;

/**
 * Parent scope under a RootComponent that search, filter, order, photo and session components are built in.
 */
public interface CarProvider {
}
