package counters;

/**
 * A counter module handed to the search and history request components; kind is the one it was
 * made for.
 */
public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
