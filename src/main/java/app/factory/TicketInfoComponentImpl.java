package app.factory;

import prinono.PrinonoBuilderProvider;
import app.createticket.CreateTicketBuilder;
import app.createticket.CreateTicketComponentBuilder;
import app.prinono.TicketInfoComponent;
import app.prinono.TicketInfoPresenter;

/**
 * The ticket details component: its result is the ticket's state holder.
 */
public final class TicketInfoComponentImpl implements TicketInfoComponent, CreateTicketComponentBuilder {
    private final TicketInfoPresenter state;
    private final PrinonoBuilderProvider builders;

    public TicketInfoComponentImpl(TicketInfoPresenter state, PrinonoBuilderProvider builders) {
        this.state = state;
        this.builders = builders;
    }

    @Override
    public TicketInfoPresenter getResult() {
        return state;
    }

    // A repeat is created under the details screen, which is told about the new ticket.
    @Override
    public CreateTicketBuilder builder() {
        return new CreateTicketBuilder(state.api, builders);
    }

    @Override
    public TicketInfoPresenter presenter() {
        return state;
    }
}
