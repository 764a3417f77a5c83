package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * An address of an order's route or of the return trip.
 */
public final class WS_Address {
    public String formatted;
    public String city;
    public String street;
    public String house;

    /**
     * The address from its parts, the city first when withCity is true; missing parts are left out.
     */
    public String getString(boolean withCity) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{withCity ? city : null, street, house}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) text.append(", ");
                text.append(part);
            }
        }
        return text.toString();
    }
}
