package app.item;

import app.contracts.Holder;

import w9.DialogController;

/**
 * A DialogController that is also a Holder. It declares no members of its own.
 */
public final class TicketItem extends DialogController implements Holder {
}
