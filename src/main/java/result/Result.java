package result;

/**
 * The result component a ResultBuilder makes.
 */
public interface Result {
}
