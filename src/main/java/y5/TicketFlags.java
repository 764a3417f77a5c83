package y5;

/**
 * The ticket's tag icons: which of the three is shown.
 */
public final class TicketFlags {
    public final boolean hasLuggage;
    public final boolean hasPets;
    public final boolean hasChildSeat;

    public TicketFlags(boolean hasLuggage, boolean hasPets, boolean hasChildSeat) {
        this.hasLuggage = hasLuggage;
        this.hasPets = hasPets;
        this.hasChildSeat = hasChildSeat;
    }
}
