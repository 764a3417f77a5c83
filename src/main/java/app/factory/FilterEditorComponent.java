package app.factory;

import app.contracts.Wrappable;

/**
 * The filter editor's component; its result is the FilterEditorPresenter.
 */
public interface FilterEditorComponent extends Wrappable {
}
