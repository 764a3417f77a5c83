package modules;

import app.driver.Config;
import orders.OrderManager;
import config.ConfigProvider;
import state.ConnectionStatus;

/**
 * Module of the root graph: the order store, the settings and the order mode the root's event
 * handler works with. The connection starts out down until the socket reports otherwise.
 */
public final class RootModule {
    public final OrderManager orderManager;
    public final Config config;
    public final ConfigProvider configProvider;

    public RootModule(OrderManager orderManager, Config config, ConfigProvider configProvider) {
        this.orderManager = orderManager;
        this.config = config;
        this.configProvider = configProvider;
    }

    public ConnectionStatus connectionState() {
        return new ConnectionStatus();
    }
}
