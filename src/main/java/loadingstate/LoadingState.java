package loadingstate;

/**
 * Whether a screen shows its loading indicator.
 */
public final class LoadingState {
    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    public static LoadingState copy(LoadingState state, boolean loading) {
        return new LoadingState(loading);
    }
}
