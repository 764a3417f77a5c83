package app.factory;

import app.dialog.DialogFactory;
import app.network.MapPoint;
import app.query.QueryComponent;
import app.ribs.factories.ItemComponent;
import app.ribs.factories.Loader;
import view.binding.ItemBinding;
import w9.DialogController;

/**
 * An item's component for its page id, under a timed route; it has no handler or mapper of its
 * own.
 */
public final class PrinonoItemRequest implements ItemComponent {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    public final PrinonoRequest parent;
    private final Loader result;

    public PrinonoItemRequest(DriverSettings2 context, ComponentFactory factory, PrinonoRequest parent, MapPoint module, Long id) {
        this.context = context;
        this.factory = factory;
        this.parent = parent;
        this.result = new Loader(id);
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
        return new MapLocationSource(22);
    }

    @Override
    public DialogController getResult() {
        return result;
    }
}
