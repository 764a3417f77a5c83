package app.factory;

import action.ActionHandler;

/**
 * Action handler of a root-side session screen; kind is the screen it was made for.
 */
public final class ExtraAction implements ActionHandler {
    public final int kind;

    public ExtraAction(int kind) {
        this.kind = kind;
    }
}
