/*
 * Factory contract that creates the history screen's component.
 */
package app.history.rib;

public interface HistoryBuilder {
    HistoryComponent buildHistory();
}
