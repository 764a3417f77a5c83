package regdata;

/**
 * The result part of a resend reply; its presence is all the app reads.
 */
public final class RegRequestResult {
}
