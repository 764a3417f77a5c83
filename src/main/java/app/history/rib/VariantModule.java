package app.history.rib;

/**
 * Module of the orders, profile, launch and session components; variant tells the screen it is
 * built for.
 */
public final class VariantModule {
    public final int variant;

    public VariantModule(int variant) {
        this.variant = variant;
    }
}
