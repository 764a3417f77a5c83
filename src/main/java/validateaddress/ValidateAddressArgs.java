package validateaddress;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;

/**
 * The address the validate-address screen asks the driver to check.
 */
public final class ValidateAddressArgs {
    public final WS_Address address;

    public ValidateAddressArgs(WS_Address address) {
        this.address = address;
    }
}
