package host;

import w9.DialogController;

/**
 * The presenter of a screen that hosts dialogs of its own.
 */
public class DialogHost extends DialogController {
}
