package app.factory;

import app.dialog.DialogFactory;
import app.network.MapPoint;
import app.query.QueryComponent;
import app.ribs.factories.ItemComponent;
import view.binding.ItemBinding;

/**
 * An item's component for its page id, under a timed route; it has no handler or mapper of its
 * own.
 */
public final class PrinonoItemRequest extends IdRequest implements ItemComponent {
    public final PrinonoRequest parent;

    public PrinonoItemRequest(DriverSettings2 context, ComponentFactory factory, PrinonoRequest parent, MapPoint module, Long id) {
        super(context, factory, id);
        this.parent = parent;
    }

    @Override
    public QueryComponent createQuery() {
        return new ItemBinding(context, factory, parent, null, null, this, 3);
    }

    @Override
    public EmptyResult createEmptyResult() {
        return new EmptyResult(3);
    }

    @Override
    public DialogFactory createBuilder() {
        return new ScopedDialogFactory(22);
    }
}
