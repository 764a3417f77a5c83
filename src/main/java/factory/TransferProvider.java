package factory;

/**
 * Transfer scope a filter editor request is built in.
 */
public interface TransferProvider {
}
