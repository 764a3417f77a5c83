package b1;

/**
 * Common parent of the kind constants.
 */
public abstract class Base64Codec {
}
