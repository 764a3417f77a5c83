package u5;

/**
 * Told the outcome of the ticket-info screen: the ticket's id and its status.
 */
public interface TicketInfoCallback {
    void onResult(Long ticketId, byte status);
}
