package support;

import feed.FeedBuilder;
import header.HeaderBuilder;

/**
 * The orders screen's header and feed builders.
 */
public interface OrderSupport {
    HeaderBuilder headerBuilder();

    FeedBuilder feedBuilder();
}
