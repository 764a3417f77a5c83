package session;

import action.ActionHandler;
import records.RecordsBuilder;
import summary.SummaryBuilder;
import w9.DialogController;

/**
 * The session screen's component.
 */
public interface SessionComponent {
    DialogController controller();
    SummaryBuilder summaryBuilder();
    RecordsBuilder recordsBuilder();
    ActionHandler actionHandler();
}
