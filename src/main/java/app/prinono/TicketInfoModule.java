package app.prinono;

/**
 * Module of the status and overview components under an order-finish binding.
 */
public final class TicketInfoModule {
}
