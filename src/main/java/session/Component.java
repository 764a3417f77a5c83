/*
 * Declares the per-order session graph's six factory methods; two of them, createRouterComponent
 * and createSubcomponent, both return a SubcomponentBuilder.
 */
package session;

import app.contracts.Wrappable;
import app.factory.AdapterFactory;
import app.factory.ListBuilder;
import app.factory.SubcomponentBuilder;
import features.FeatureComponent;
import navigation.SheetBuilder;

/**
 * The per-order session graph.
 */
public interface Component extends Wrappable {
    AdapterFactory createAdapterFactory();
    FeatureComponent createFeatureComponent();
    SubcomponentBuilder createRouterComponent();
    SheetBuilder createSheetBuilder();
    ListBuilder createListBuilder();
    SubcomponentBuilder createSubcomponent();
}
