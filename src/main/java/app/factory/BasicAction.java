package app.factory;

import action.ActionHandler;

/**
 * Action handler of a flow or session screen; kind is the screen it was made for.
 */
public final class BasicAction implements ActionHandler {
    public final int kind;

    public BasicAction(int kind) {
        this.kind = kind;
    }
}
