package offer;

/**
 * Module of the order offer screen's component.
 */
public final class OfferModule {
}
