package app.routing;

import app.network.MapPoint;
import app.route.PageResult;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Two-stage provider of a page component's result: kind 2 binds the mapper and client, kind 3 binds
 * that stage's result to the request id.
 */
public final class RouteFactory implements Factory<PageResult> {
    public final MapPoint module;
    public final Provider first;
    public final Provider second;
    public final int kind;

    public RouteFactory(MapPoint module, Provider first, Provider second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public PageResult get() {
        switch (kind) {
            case 2:
                return new PageResult(first.get(), second.get(), null);
            default:
                PageResult base = (PageResult) second.get();
                return new PageResult(base.mapper, base.client, (Long) first.get());
        }
    }
}
