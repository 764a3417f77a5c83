package view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.factory.DriverSettings2;
import app.query.QueryComponent;
import app.ribs.factories.ItemComponent;
import app.factory.ItemHandler;
import app.factory.ItemMapper;

/**
 * Binding for a list row; getRoot returns the row view it was bound to. Built by an item
 * component instead, it is that item's query component, with no row (kind: the binding it was
 * made for).
 */
public final class ItemBinding implements ViewBinding, QueryComponent {
    public final View root;
    public DriverSettings2 context;
    public Object parent;
    public Object module;
    public ItemHandler handler;
    public ItemMapper mapper;
    public ItemComponent item;
    public int kind;

    public ItemBinding(View root) {
        this.root = root;
    }

    public ItemBinding(DriverSettings2 context, Object parent, Object module, ItemHandler handler, ItemMapper mapper, ItemComponent item, int kind) {
        this.root = null;
        this.context = context;
        this.parent = parent;
        this.module = module;
        this.handler = handler;
        this.mapper = mapper;
        this.item = item;
        this.kind = kind;
    }

    public static ItemBinding bind(View view) {
        return new ItemBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
