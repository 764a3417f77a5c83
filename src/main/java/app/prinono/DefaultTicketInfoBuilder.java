/*
 * Collects a ticket's status, callback and id through chained setters, then build() creates the
 * details presenter, starts its server load and wraps it, with the builder provider, in a
 * component. The setters only store values, so they must come before build(); an unset id reaches
 * the presenter as null and an unset status as 0.
 */
package app.prinono;

import prinono.PrinonoBuilderProvider;
import app.factory.TicketInfoComponentImpl;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;
import u5.TicketInfoCallback;

/**
 * Builds the ticket details component and starts loading the ticket.
 */
public final class DefaultTicketInfoBuilder implements TicketInfoBuilder {
    private final PrinonoApi api;
    private final PrinonoBuilderProvider builders;
    private byte status;
    private TicketInfoCallback callback;
    private Long id;

    public DefaultTicketInfoBuilder(PrinonoApi api, PrinonoBuilderProvider builders) {
        this.api = api;
        this.builders = builders;
    }

    @Override
    public TicketInfoBuilder withStatus(byte status) {
        this.status = status;
        return this;
    }

    @Override
    public TicketInfoBuilder withCallback(TicketInfoCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public TicketInfoBuilder withId(Long id) {
        this.id = id;
        return this;
    }

    // The sheet has no timeout, so the duration is not kept.
    @Override
    public TicketInfoBuilder withDuration(long duration) {
        return this;
    }

    @Override
    public TicketInfoComponent build() {
        TicketInfoPresenter state = new TicketInfoPresenter(api, status, callback, id);
        // The request starts before the component is returned; the presenter's state flow keeps
        // the latest ticket, so a later collector still sees it.
        state.load();
        return new TicketInfoComponentImpl(state, builders);
    }
}
