package updates;

import factory.FinishComponent;
import orderfinish.OrderFinishData;

/**
 * Builder of an order finish component: takes the finish data and an optional id, then builds.
 */
public interface TargetSetter {
    TargetSetter withFinishData(OrderFinishData finishData);

    TargetSetter withOptionalLong(Long value);

    FinishComponent buildFinishComponent();
}
