package s5;

/**
 * Marks a component whose screen keeps state.
 */
public interface Stateful {
}
