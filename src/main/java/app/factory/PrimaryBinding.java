package app.factory;

/**
 * First parent binding a validate-address component can sit under.
 */
public final class PrimaryBinding {
}
