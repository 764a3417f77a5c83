package filters;

import app.factory.RouterConfig;

/**
 * The orders screen's router config.
 */
public interface OrderFilterProvider {
    RouterConfig routerConfig();
}
