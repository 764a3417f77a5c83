package view.holder;

/**
 * The adapter that a BoundViewHolder's rows belong to.
 */
public interface ComponentHolder {
}
