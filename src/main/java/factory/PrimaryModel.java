package factory;

/**
 * Parent scope under the main component that a finish component is built in.
 */
public interface PrimaryModel {
}
