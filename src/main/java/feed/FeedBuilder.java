package feed;

/**
 * Builds the orders feed.
 */
public interface FeedBuilder {
}
