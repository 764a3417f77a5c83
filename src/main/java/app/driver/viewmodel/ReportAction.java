package app.driver.viewmodel;

/**
 * An action that ActionRunner runs in a coroutine.
 */
public interface ReportAction {
    void invoke();
}
