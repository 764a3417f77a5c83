package regdata;

/**
 * One row of a registration list (a car brand, model, colour or body type) as the server sends it.
 */
public final class RegListItem {
    public long id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
