package history;

import historydata.HistoryStore;

import org.joda.time.LocalDateTime;

/**
 * The history orders screen's builder under the setter names its implementer uses; the history
 * screen asks for it as a HistoryStore.
 */
public interface HistoryBuilder extends HistoryStore {

    HistoryBuilder setStartTime(LocalDateTime localDateTime);

    HistoryBuilder setEndTime(LocalDateTime localDateTime);

    @Override
    HistoryOrdersComponent build();

    @Override
    default HistoryStore startDate(LocalDateTime startDate) {
        return setStartTime(startDate);
    }

    @Override
    default HistoryStore endDate(LocalDateTime endDate) {
        return setEndTime(endDate);
    }
}
