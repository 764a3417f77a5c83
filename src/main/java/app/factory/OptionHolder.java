package app.factory;

import dagger.internal.Provider;

/**
 * Holds the provider whose value goes into every hitchhike flow an OptionBuilder builds.
 */
public final class OptionHolder {
    public final Provider resultProvider;

    public OptionHolder(Provider resultProvider) {
        this.resultProvider = resultProvider;
    }
}
