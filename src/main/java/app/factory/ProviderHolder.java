/*
 * Holder that hands out a dialog controller from a provider stored in its public cache field, with
 * the kind given at construction deciding the cast. Construction sets only the kind, so cache must
 * be assigned before provide is called; ModuleBuilder's build does this for the holders it makes.
 * provide reads cache on each call and returns its get result, cast to DialogPresenter for kinds 0
 * to 12 and to DialogHost for every other kind.
 */
package app.factory;

import dagger.internal.Provider;

import w9.DialogController;
import l4.DialogPresenter;
import dialog.DialogProvider;
import host.DialogHost;
import host.HostProvider;

public final class ProviderHolder implements DialogProvider, HostProvider {
    /**
     * Read only by provide, where it picks the cast; the provider that is read is the same field
     * for every kind.
     */
    public final int kind;

    public ProviderHolder(int i) {
        this.kind = i;
    }

    /**
     * Null after construction, so provide throws NullPointerException if it runs before this is
     * set. Whether provide returns the same object twice depends on the provider stored here,
     * since this class caches nothing itself.
     */
    public Provider cache;

    // The hitchhike flow's API, which every callback a ConfigBuilder builds is given.
    public Provider routeProvider;


    @Override
    public DialogController provide() {
        Provider provider;
        // Every branch reads the same cache field and differs only in the cast. A cast throws
        // ClassCastException if the provider's object is not of that type.
        switch (this.kind) {
            case 0:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 1:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 2:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 3:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 4:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 5:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 6:
                provider = this.cache;
                // Kind 6, the holder ModuleBuilder makes for out-of-range kinds, ends here with
                // the DialogPresenter cast.
                return (DialogPresenter) provider.get();
            case 7:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 8:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 9:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 10:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 11:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 12:
                provider = this.cache;
                return (DialogPresenter) provider.get();
            case 13:
                provider = this.cache;
                // From kind 13 on, the result is cast to DialogHost instead; none of
                // ModuleBuilder's holders, numbered 0 to 6, reach this range.
                return (DialogHost) provider.get();
            case 14:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 15:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 16:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 17:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 18:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 19:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 20:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 21:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 22:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 23:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 24:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 25:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 26:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 27:
                provider = this.cache;
                return (DialogHost) provider.get();
            case 28:
                provider = this.cache;
                return (DialogHost) provider.get();
            default:
                provider = this.cache;
                // Negative kinds and kinds above 28 fall through to here and take the DialogHost
                // cast.
                return (DialogHost) provider.get();
        }
    }
}
