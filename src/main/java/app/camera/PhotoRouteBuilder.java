package app.camera;

import app.network.MapPoint;
import ru.aldera.hivetaxidriverapp.ribs.registration.RegistrationBaseFragment;

/**
 * Chainable builder: withFlag and withCallback return a PhotoRouteBuilder, so settings can be
 * chained before build().
 */
public interface PhotoRouteBuilder {
    RegistrationBaseFragment build();

    PhotoRouteBuilder withFlag(byte flag);

    PhotoRouteBuilder withCallback(MapPoint callbackProvider);
}
