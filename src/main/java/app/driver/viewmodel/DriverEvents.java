/*
 * Marker interface that adds nothing beyond the Holder contract it extends.
 */
package app.driver.viewmodel;

import app.contracts.Holder;

public interface DriverEvents extends Holder {
}
