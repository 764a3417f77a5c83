/*
 * Abstract base for types that expose a long item identifier.
 */
package app.model2;

public abstract class HasItemId {
    public abstract long getItemId();
}
