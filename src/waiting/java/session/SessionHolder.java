package session;

/**
 * The running driver session, created when the session starts.
 */
public final class SessionHolder {
    public static SessionHolder instance;

    public static SessionHolder create() {
        return new SessionHolder();
    }
}
