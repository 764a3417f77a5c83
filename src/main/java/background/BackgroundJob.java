package background;

/**
 * Work whose failures are ignored.
 */
public class BackgroundJob {
}
