package factory;

/**
 * Action parameters a timed component is built with (RideComponentBuilder.buildTimedComponent's value).
 */
public interface ActionParams {
}
