package app.ribs.factories;

import w9.DialogController;

/**
 * An item component's presenter.
 */
public class ItemResult extends DialogController {
}
