/*
 * Two-value choice between selecting an item and clearing the selection.
 */
package app.model;

public enum SelectAction {
    SELECT,
    CLEAR;
}
