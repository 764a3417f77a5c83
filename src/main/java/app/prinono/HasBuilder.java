/*
 * Implemented by anything that can hand out a fresh TicketInfoBuilder.
 */
package app.prinono;

public interface HasBuilder {
    TicketInfoBuilder newBuilder();
}
