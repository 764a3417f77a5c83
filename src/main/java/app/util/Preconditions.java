package app.util;

/**
 * Checks of the generated component builders.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws IllegalStateException naming type when a builder's required value was never set.
     */
    public static <T> void checkType(T value, Class<T> type) {
        dagger.internal.Preconditions.checkBuilderRequirement(value, type);
    }
}
