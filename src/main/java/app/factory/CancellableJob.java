package app.factory;

/**
 * The job a listing component cancels when it closes; kind is the listing it was made for.
 */
public final class CancellableJob {
    public final int kind;

    public CancellableJob(int kind) {
        this.kind = kind;
    }
}
