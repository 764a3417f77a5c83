/*
 * Stores the whole main-side chain a listing's details builder sits under, from the app graph's
 * settings through the main component, order-finish binding, overview, item binding and ticket
 * info down to the listing's query binding. Each field is assigned once, as given, and nothing is
 * built here.
 */
package app.factory;

import details.DetailsBuilder;
import i6.MainComponent;

/**
 * Details builder of a main-side listing, built under the listing's whole parent chain.
 */
public final class MainDetailsBinding implements DetailsBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final OverviewBinding overviewBinding;
    public final MainItemBinding mainItemBinding;
    public final TicketInfoComponentImpl ticketInfo;
    public final QueryBinding listing;

    public MainDetailsBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, OverviewBinding overviewBinding, MainItemBinding mainItemBinding, TicketInfoComponentImpl ticketInfo, QueryBinding listing) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.overviewBinding = overviewBinding;
        this.mainItemBinding = mainItemBinding;
        this.ticketInfo = ticketInfo;
        this.listing = listing;
    }
}
