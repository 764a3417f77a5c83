package w9;

import app.contracts.Router;

/**
 * The presenter that a component produces as its result.
 */
public class DialogController {
    // The router showing this presenter's screen, set before the router is navigated to.
    public Router router;
}
