package session;

import action.ActionHandler;
import records.RecordsBuilder;
import result.Result;
import summary.SummaryBuilder;
import w9.DialogController;

/**
 * The session screen's component: the result a ResultBuilder makes.
 */
public interface SessionComponent extends Result {
    DialogController controller();
    SummaryBuilder summaryBuilder();
    RecordsBuilder recordsBuilder();
    ActionHandler actionHandler();
}
