/*
 * Adapts a provider to DialogProvider: provide() reads the assigned provider and casts its value
 * to DialogPresenter. The constructor only records kind, and provider is left for outside code to
 * set.
 */
package app.factory;

import w9.DialogController;
import l4.DialogPresenter;
import dialog.DialogProvider;
import dagger.internal.Provider;

public final class ProviderSwitch implements DialogProvider {
    // Binding index this provider was created for; every index resolves the same way.
    public final int kind;
    /**
     * Not final and not set by the constructor; it must be assigned before provide is called,
     * since provide reads and dereferences it at call time.
     */
    public Provider provider;

    @Override
    public final DialogController provide() {
        // Every case, 1 through 28 and the default for 0 or any other value, runs the same cast.
        // So instances of kind 5 and kind 99 return the same object when given the same provider.
        switch (kind) {
            default: return (DialogPresenter) provider.get();
            case 1: return (DialogPresenter) provider.get();
            case 2: return (DialogPresenter) provider.get();
            case 3: return (DialogPresenter) provider.get();
            case 4: return (DialogPresenter) provider.get();
            case 5: return (DialogPresenter) provider.get();
            case 6: return (DialogPresenter) provider.get();
            case 7: return (DialogPresenter) provider.get();
            case 8: return (DialogPresenter) provider.get();
            case 9: return (DialogPresenter) provider.get();
            case 10: return (DialogPresenter) provider.get();
            case 11: return (DialogPresenter) provider.get();
            case 12: return (DialogPresenter) provider.get();
            case 13: return (DialogPresenter) provider.get();
            case 14: return (DialogPresenter) provider.get();
            case 15: return (DialogPresenter) provider.get();
            case 16: return (DialogPresenter) provider.get();
            case 17: return (DialogPresenter) provider.get();
            case 18: return (DialogPresenter) provider.get();
            case 19: return (DialogPresenter) provider.get();
            case 20: return (DialogPresenter) provider.get();
            case 21: return (DialogPresenter) provider.get();
            case 22: return (DialogPresenter) provider.get();
            case 23: return (DialogPresenter) provider.get();
            case 24: return (DialogPresenter) provider.get();
            case 25: return (DialogPresenter) provider.get();
            case 26: return (DialogPresenter) provider.get();
            case 27: return (DialogPresenter) provider.get();
            case 28: return (DialogPresenter) provider.get();
        }
    }

    /**
     * Stores i unchanged with no range check; any int is accepted.
     */
    public ProviderSwitch(int i) {
        this.kind = i;
    }
}
