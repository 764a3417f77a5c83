package wrap;

/**
 * Holds one snapshot slot of a ride component builder.
 */
public final class ValueWrapper {
    public final Object value;

    private ValueWrapper(Object value) {
        this.value = value;
    }

    public static ValueWrapper wrap(Object value) {
        return new ValueWrapper(value);
    }
}
