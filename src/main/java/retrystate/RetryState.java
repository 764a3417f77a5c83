package retrystate;

/**
 * Whether a screen is retrying after a failure.
 */
public final class RetryState {
    public final boolean retrying;

    public RetryState(boolean retrying) {
        this.retrying = retrying;
    }

    public static RetryState copy(RetryState state, boolean retrying) {
        return new RetryState(retrying);
    }
}
