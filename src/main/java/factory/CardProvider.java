package factory;

/**
 * Card scope a photo route is built in.
 */
public interface CardProvider {
}
