package app.prinono;

/**
 * Module of the delay component under the root graph.
 */
public final class Timer {
}
