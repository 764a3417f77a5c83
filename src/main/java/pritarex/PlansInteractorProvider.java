package pritarex;

/**
 * Exposes the PritaRexBuilder for the driver plans flow.
 */
public interface PlansInteractorProvider {
    PritaRexBuilder getInteractor();
}
