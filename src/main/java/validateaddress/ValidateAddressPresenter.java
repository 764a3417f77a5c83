package validateaddress;

import app.contracts.Router;
import app.repository.DriverRepository;
import w9.DialogController;

/**
 * The validate-address screen's presenter: the changed address of an order's stop (its last one
 * when lastPosition is true), shown to the driver while on shift.
 */
public final class ValidateAddressPresenter extends DialogController {
    public final long orderId;
    public final boolean lastPosition;
    public final ValidateAddressArgs args;
    public final DriverRepository repository;

    public ValidateAddressPresenter(long orderId, boolean lastPosition, ValidateAddressArgs args, DriverRepository repository) {
        this.orderId = orderId;
        this.lastPosition = lastPosition;
        this.args = args;
        this.repository = repository;
    }

    public Router getRouter() {
        return router;
    }

    public String address() {
        return args.address.formatted != null ? args.address.formatted : args.address.getString(true);
    }
}
