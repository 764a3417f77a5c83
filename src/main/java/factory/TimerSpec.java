package factory;

/**
 * Timer settings a location component is built with.
 */
public interface TimerSpec {
}
