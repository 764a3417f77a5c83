/*
 * Keeps the filter editor's parents, tracker, selection flag, filter template and sort order. On
 * the first getResult call it makes a FilterEditorPresenter from the template alone. Later calls
 * return that stored presenter, so edits made through it persist for this component's life. The
 * other fields reach no presenter in this code and are kept for whoever reads the component.
 */
package factory;

import app.factory.AppComponent;
import app.factory.AppContext;
import app.factory.FilterEditorComponent;
import app.factory.ModelBinding;
import app.filtereditor.FilterEditorPresenter;
import filterstate.FilterTemplate;
import sorting.SortOrder;
import tracking.Tracker;

/**
 * The filter editor's component: its result edits the given filter template.
 */
public final class FilterEditorComponentImpl implements FilterEditorComponent {
    public final AppComponent appComponent;
    public final AppContext context;
    public final ModelBinding orders;
    public final FilterEditorParent parent;
    public final Tracker tracker;
    public final Boolean selected;
    public final FilterTemplate state;
    public final SortOrder sortOrder;

    public FilterEditorComponentImpl(AppComponent appComponent, AppContext context, ModelBinding orders, FilterEditorParent parent, Tracker tracker, Boolean selected, FilterTemplate state, SortOrder sortOrder) {
        this.appComponent = appComponent;
        this.context = context;
        this.orders = orders;
        this.parent = parent;
        this.tracker = tracker;
        this.selected = selected;
        this.state = state;
        this.sortOrder = sortOrder;
    }

    /**
     * Null until the first getResult call; after that it is the presenter every later call
     * returns.
     */
    private FilterEditorPresenter result;

    // One presenter per editor: the router and the payment type dialog read the same one.
    @Override
    public FilterEditorPresenter getResult() {
        if (result == null) {
            // Only the template goes in, so changing selected or sortOrder after construction does
            // not affect this presenter.
            result = new FilterEditorPresenter(state);
        }
        return result;
    }
}
