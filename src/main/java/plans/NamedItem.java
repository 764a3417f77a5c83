package plans;

/**
 * A row of the paid plans list; selected marks the plan being activated.
 */
public final class NamedItem {
    public final String id;
    public final String name;
    public final String description;
    public final boolean active;
    public boolean selected;

    public NamedItem(String id, String name, String description, boolean active, boolean selected) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.active = active;
        this.selected = selected;
    }
}
