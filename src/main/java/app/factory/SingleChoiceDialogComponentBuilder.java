/*
 * Makes one SingleChoicePresenter from the title, item labels, checked index and choice callback,
 * and hands it out as the dialog result.
 */
package app.factory;

import app.contracts.Wrappable;
import app.singlechoice.SingleChoicePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import w9.DialogController;

/**
 * The single-choice dialog's component: its result is the presenter.
 */
public final class SingleChoiceDialogComponentBuilder implements Wrappable {
    private final SingleChoicePresenter presenter;

    public SingleChoiceDialogComponentBuilder(String title, String[] items, int checked, Function1<Integer, Unit> onChosen) {
        presenter = new SingleChoicePresenter(title, items, checked, onChosen);
    }

    /**
     * Each call returns the presenter made in the constructor, so callers share its state.
     */
    @Override
    public DialogController getResult() {
        return presenter;
    }
}
