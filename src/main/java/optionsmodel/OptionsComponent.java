package optionsmodel;

import app.contracts.Wrappable;

/**
 * The options screen's component, whose result is its presenter.
 */
public final class OptionsComponent implements Wrappable {
    private final OptionsPresenter presenter;

    public OptionsComponent(OptionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public OptionsPresenter getResult() {
        return presenter;
    }
}
