package updates;

import factory.OrderRequest;
import orderfinish.OrderFinishData;

/**
 * Builder of an order component: takes a timestamp and the finish data, then builds.
 */
public interface UpdatesBuilder {
    UpdatesBuilder setTimestamp(Long timestamp);

    UpdatesBuilder setFinishData(OrderFinishData finishData);

    OrderRequest buildOrder();
}
