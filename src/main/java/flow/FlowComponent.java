/*
 * Exposes the flow screen's dialog controller, resend text watcher and action handler to whoever
 * holds the component.
 */
package flow;

import action.ActionHandler;
import app.factory.ResendTextWatcher;
import w9.DialogController;

/**
 * The flow screen's component.
 */
public interface FlowComponent {
    DialogController controller();
    ResendTextWatcher resendTextWatcher();
    ActionHandler actionHandler();
}
