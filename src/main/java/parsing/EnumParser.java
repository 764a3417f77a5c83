package parsing;

import app.contracts.Wrappable;
import w9.DialogController;

/**
 * Gives a component's result under the name the orders screen asks for it.
 */
public interface EnumParser extends Wrappable {
    default DialogController interactor() {
        return getResult();
    }
}
