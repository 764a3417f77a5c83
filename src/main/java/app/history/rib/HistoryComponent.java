/*
 * Dependencies for the history screen: navigation and the history data store.
 */
package app.history.rib;

import app.contracts.Wrappable;

import app.factory.Navigator;

import historydata.HistoryStore;

public interface HistoryComponent extends Wrappable {

    Navigator navigator();

    HistoryStore historyStore();
}
