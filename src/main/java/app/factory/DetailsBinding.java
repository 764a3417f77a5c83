/*
 * Holds a listing's parent chain for building its details. Both public constructors feed one
 * private constructor. The first passes section and panel bindings with a DataBinding listing. The
 * second passes the ticket info as the section, no panel and a QueryBinding listing. section,
 * panel and listing are typed Object because they hold either kind.
 */
package app.factory;

import details.DetailsBuilder;

/**
 * Details builder of a root-side listing, built under the listing's whole parent chain.
 */
public final class DetailsBinding implements DetailsBuilder {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final RootItemBinding rootItemBinding;
    public final Object section;
    public final Object panel;
    public final Object listing;

    public DetailsBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, RootItemBinding rootItemBinding, SectionBinding sectionBinding, PanelBinding panelBinding, DataBinding listing) {
        // The (Object) cast selects the private constructor; without it the arguments match this
        // constructor and it would call itself.
        this(settings, rootComponent, childBinding, driverBinding, rootItemBinding, sectionBinding, panelBinding, (Object) listing);
    }

    public DetailsBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, RootItemBinding rootItemBinding, TicketInfoComponentImpl ticketInfo, QueryBinding listing) {
        // Ticket-info listings have no panel, so panel is null for them and readers must allow for
        // that.
        this(settings, rootComponent, childBinding, driverBinding, rootItemBinding, ticketInfo, null, listing);
    }

    private DetailsBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, RootItemBinding rootItemBinding, Object section, Object panel, Object listing) {
        this.settings = settings;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.rootItemBinding = rootItemBinding;
        this.section = section;
        this.panel = panel;
        this.listing = listing;
    }
}
