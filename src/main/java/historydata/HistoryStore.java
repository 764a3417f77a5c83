package historydata;

import org.joda.time.LocalDateTime;

import app.contracts.Wrappable;

/**
 * Builds the history orders screen's component for a start/end window.
 */
public interface HistoryStore {

    HistoryStore startDate(LocalDateTime startDate);

    HistoryStore endDate(LocalDateTime endDate);

    Wrappable build();
}
