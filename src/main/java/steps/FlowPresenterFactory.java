/*
 * A Dagger factory whose get() builds a new FlowPresenter on every call from three raw providers:
 * the context, the driver repository and the component's value.
 */
package steps;

import android.content.Context;

import app.repository.DriverRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import flow.FlowPresenter;
import setup.SetupModule;

/**
 * Provides a flow screen's presenter for the value its component was built with.
 */
public final class FlowPresenterFactory implements Factory<FlowPresenter> {
    public final SetupModule module;
    public final Provider valueProvider;
    public final Provider contextProvider;
    public final Provider repositoryProvider;

    public FlowPresenterFactory(SetupModule module, Provider valueProvider, Provider contextProvider, Provider repositoryProvider, int kind) {
        this.module = module;
        this.valueProvider = valueProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FlowPresenter get() {
        // The context and repository are cast and throw ClassCastException on another type; the
        // value is passed on uncast.
        return new FlowPresenter((Context) contextProvider.get(), (DriverRepository) repositoryProvider.get(), valueProvider.get());
    }
}
