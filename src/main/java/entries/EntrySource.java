package entries;

/**
 * Source of an entry that RideComponentBuilder.addEntry records as an order update event.
 */
public interface EntrySource {
}
