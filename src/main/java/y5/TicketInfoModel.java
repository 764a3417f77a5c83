package y5;

/**
 * What the ticket details sheet shows: time, route ends, price, tag icons, comment and phone.
 */
public final class TicketInfoModel {
    public final String time;
    public final String route;
    public final String details;
    public final String price;
    public final TicketFlags flags;
    public final String comment;
    public final String phone;

    public TicketInfoModel(String time, String route, String details, String price, TicketFlags flags, String comment, String phone) {
        this.time = time;
        this.route = route;
        this.details = details;
        this.price = price;
        this.flags = flags;
        this.comment = comment;
        this.phone = phone;
    }
}
