package setup;

/**
 * Module of the driver and flow components; made fresh for each build.
 */
public final class SetupModule {
}
