package app.prinono;

import u5.Callback2;

/**
 * Fluent builder: each with-method returns a builder, so calls chain before build.
 */
public interface TicketInfoBuilder {

    TicketInfoBuilder withStatus(byte status);

    TicketInfoBuilder withCallback(final Callback2 callback);

    TicketInfoBuilder withId(final Long id);

    TicketInfoBuilder withDuration(final long duration);

    TicketInfoComponent build();
}
