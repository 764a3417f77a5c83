package factory;

/**
 * View scope a photo route or session request is built in.
 */
public interface ViewProvider {
}
