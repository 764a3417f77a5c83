package app.factory;

import app.prinono.TicketInfoComponent;
import app.prinono.TicketInfoState;

/**
 * The ticket details component: its result is the ticket's state holder.
 */
public final class MessageRepository implements TicketInfoComponent {
    private final TicketInfoState state;

    public MessageRepository(TicketInfoState state) {
        this.state = state;
    }

    @Override
    public TicketInfoState getResult() {
        return state;
    }
}
