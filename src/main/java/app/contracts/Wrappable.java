/*
 * Contract for objects that can supply a DialogController result.
 */
package app.contracts;

import w9.DialogController;

public interface Wrappable {

    DialogController getResult();
}
