package validateaddress;

import app.contracts.Wrappable;
import view.binding.BindingBuilder;
import w9.DialogController;

/**
 * The validate-address screen's component; its result is its controller, the presenter.
 */
public interface ValidateAddressComponent extends Wrappable {
    BindingBuilder bindingBuilder();
    DialogController controller();

    @Override
    default DialogController getResult() {
        return controller();
    }
}
