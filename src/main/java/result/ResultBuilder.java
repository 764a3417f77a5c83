package result;

/**
 * Builds a result component.
 */
public interface ResultBuilder {
    Result build();
}
