package flow;

import feed.FeedBuilder;

/**
 * An orders component's feed builder: takes a time, then builds the flow component.
 */
public interface LongSetter extends FeedBuilder {
    LongSetter withLong(long value);

    FlowComponent buildFlowComponent();
}
