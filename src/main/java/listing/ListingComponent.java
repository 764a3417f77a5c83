/*
 * Exposes what a listing screen pulls from its graph: the list and item setup, the controller, a
 * details builder and a cancellable job.
 */
package listing;

import app.factory.CancellableJob;
import app.factory.ItemKind;
import app.factory.ItemLayout;
import app.factory.ItemStyle;
import app.factory.ListHolder;
import details.DetailsBuilder;
import w9.DialogController;

/**
 * The order listing's component.
 */
public interface ListingComponent {
    ListHolder listHolder();
    DialogController controller();
    ItemKind itemKind();
    DetailsBuilder detailsBuilder();
    CancellableJob cancellableJob();
    ItemStyle itemStyle();
    ItemLayout itemLayout();
}
