package factory;

/**
 * The scope a filter editor component is built in: the filter list's component.
 */
public interface FilterEditorParent {
}
