package scoped;

import app.contracts.Wrappable;
import app.filter.FilterListPresenter;
import app.filtereditor.FilterEditorBuilder;
import l4.DialogBuilder;

/**
 * The orders filter screen's component that a ServiceSetter builds: its result is the filter list's
 * presenter; dialogs and the template editor are built under it.
 */
public interface ScopedComponent extends Wrappable, DialogBuilder {
    FilterListPresenter interactor();

    FilterEditorBuilder filterEditorBuilder();
}
