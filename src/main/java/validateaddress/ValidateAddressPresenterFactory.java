/*
 * Dagger factory that builds a new ValidateAddressPresenter on each get call. It reads the order
 * id, the last-stop flag, the address args and the driver repository from their providers at that
 * moment, not when the factory itself is constructed.
 */
package validateaddress;

import app.history.rib.VariantModule;
import app.repository.DriverRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides the validate-address presenter from the values bound in its component.
 */
public final class ValidateAddressPresenterFactory implements Factory<ValidateAddressPresenter> {
    private final Provider<Long> orderId;
    private final Provider<Boolean> lastPosition;
    private final Provider<ValidateAddressArgs> args;
    private final Provider<DriverRepository> repository;

    public ValidateAddressPresenterFactory(VariantModule module, Provider<Long> orderId, Provider<Boolean> lastPosition,
                                           Provider<ValidateAddressArgs> args, Provider<DriverRepository> repository, int kind) {
        this.orderId = orderId;
        this.lastPosition = lastPosition;
        this.args = args;
        this.repository = repository;
    }

    @Override
    public ValidateAddressPresenter get() {
        // The Long and Boolean providers are unboxed here into the presenter's long and boolean
        // parameters, so a provider that yields null throws NullPointerException.
        return new ValidateAddressPresenter(orderId.get(), lastPosition.get(), args.get(), repository.get());
    }
}
