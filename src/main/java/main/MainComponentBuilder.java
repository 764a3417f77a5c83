package main;

import app.factory.AppComponent;
import i6.MainComponent;

/**
 * Builds the main screens' component on the app's graph.
 */
public final class MainComponentBuilder {
    private final AppComponent appComponent;

    public MainComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public MainComponent build() {
        return new MainComponent(appComponent);
    }
}
