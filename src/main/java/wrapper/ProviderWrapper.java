package wrapper;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import stream.Stream;

/**
 * Two-stage provider of a stream component's result: kind 2 binds the location source and
 * navigation, kind 3 binds that stage's result to the component's value.
 */
public final class ProviderWrapper implements Factory<Stream> {
    public final MapPoint module;
    public final Provider first;
    public final Provider second;
    public final int kind;

    public ProviderWrapper(MapPoint module, Provider first, Provider second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Stream get() {
        switch (kind) {
            case 2:
                return new Stream(first.get(), second.get(), null);
            default:
                Stream base = (Stream) second.get();
                return new Stream(base.location, base.navigation, (Long) first.get());
        }
    }
}
