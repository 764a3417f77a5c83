package app.filtereditor;

import app.factory.FilterEditorComponent;

import s4.OrderSortTypes;

import t3.TransferMoneyState;

/**
 * Each setter returns the builder for chaining; build() produces the component.
 */
public interface FilterEditorBuilder {

    FilterEditorComponent build();

    FilterEditorBuilder setSortOrder( OrderSortTypes sortOrder);

    FilterEditorBuilder setEnabled( boolean filterEnabled);

    FilterEditorBuilder setFilter( TransferMoneyState moneyState);

}
