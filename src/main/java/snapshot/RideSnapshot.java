package snapshot;

/**
 * The five slots of a ride builder, saved so a kind-22 builder can be restored from them.
 */
public final class RideSnapshot {
    public Object root;
    public Object parent;
    public Object child;
    public Object module;
    public Object value;
}
