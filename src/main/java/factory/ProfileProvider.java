package factory;

/**
 * Profile scope a session request is built in.
 */
public interface ProfileProvider {
}
