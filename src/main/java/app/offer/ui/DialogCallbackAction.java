/*
 * Adapts a Callback2 to a Kotlin no-argument function returning Unit, so it can be passed where a
 * Function0 is expected; each invoke runs the callback once.
 */
package app.offer.ui;

import callbacks.Callback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's action that runs its callback.
 */
public final class DialogCallbackAction implements Function0<Unit> {
    public final Callback2 callback;
    public final int kind;

    public DialogCallbackAction(Callback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
