package app.registration.dto;

/**
 * A country the driver can sign in from: its name and phone prefix.
 */
public final class Country {
    public String name;
    public String prefix;
}
