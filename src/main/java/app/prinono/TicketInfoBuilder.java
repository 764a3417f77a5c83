/*
 * Fluent builder that collects status, callback, id and duration before build produces a
 * TicketInfoComponent.
 */
package app.prinono;

import u5.TicketInfoCallback;

public interface TicketInfoBuilder {

    TicketInfoBuilder withStatus(byte status);

    TicketInfoBuilder withCallback(final TicketInfoCallback callback);

    TicketInfoBuilder withId(final Long id);

    TicketInfoBuilder withDuration(final long duration);

    TicketInfoComponent build();
}
