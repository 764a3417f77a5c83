package factory;

/**
 * Transfer scope under the main component that a finish component (kind 14) is built in.
 */
public interface TransferComponent {
}
