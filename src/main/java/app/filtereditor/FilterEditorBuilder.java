/*
 * A fluent builder for the filter editor component: each setter returns the builder for chaining,
 * and buildTransfer produces the component.
 */
package app.filtereditor;

import app.factory.FilterEditorComponent;

import sorting.SortOrder;

import filterstate.FilterTemplate;

public interface FilterEditorBuilder {

    FilterEditorComponent buildTransfer();

    FilterEditorBuilder setSortOrder( SortOrder sortOrder);

    FilterEditorBuilder setSelected( boolean filterEnabled);

    FilterEditorBuilder setMoneyState( FilterTemplate moneyState);

}
