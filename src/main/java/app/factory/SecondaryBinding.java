package app.factory;

/**
 * Second parent binding a validate-address component can sit under.
 */
public final class SecondaryBinding {
}
