package app.ribs.factories;

import app.contracts.Wrappable;
import app.dialog.DialogFactory;
import app.factory.EmptyResult;
import app.query.QueryComponent;

/**
 * An item's component: its result, its query and its dialogs.
 */
public interface ItemComponent extends Wrappable {
    QueryComponent createQuery();

    EmptyResult createEmptyResult();

    DialogFactory createBuilder();
}
