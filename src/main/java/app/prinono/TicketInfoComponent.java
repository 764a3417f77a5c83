/*
 * Combines the Wrappable, Stateful and DialogBuilder contracts into one type.
 */
package app.prinono;

import app.contracts.Wrappable;

import l4.DialogBuilder;

import s5.Stateful;

public interface TicketInfoComponent extends Wrappable, Stateful, DialogBuilder {
}
