package pritarex;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexBuilder;

/**
 * Exposes the PritaRexBuilder for the driver plans flow.
 */
public interface PlansInteractorProvider {
    PritaRexBuilder getInteractor();
}
