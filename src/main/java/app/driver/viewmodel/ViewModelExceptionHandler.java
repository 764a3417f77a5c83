/*
 * Coroutine exception handler whose reaction depends on the constructor used: each stores its
 * target and a mode code. Driver, loading and retry targets log the error first, then update their
 * state; a background job's errors are dropped.
 */
package app.driver.viewmodel;

import background.BackgroundJob;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import loading.LoadingViewModel;

import loadingstate.LoadingState;

import logging.ErrorLogger;

import retry.RetryCoroutine;

import retry.RetryViewModel;

import retrystate.RetryState;

import state.DriverBannerInfo;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Object view;
    /**
     * Set only by the constructors: 0 driver view model, 1 loading view model, 2 background job, 3
     * retry view model.
     */
    public final int arg;

    public ViewModelExceptionHandler(DriverViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.arg = 0;
        this.view = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        RetryViewModel dispatcher;
        switch (arg) {
            case 0:
                ErrorLogger.INSTANCE.log(throwable);
                ((DriverViewModel)view).bannerInfo.setValue(new DriverBannerInfo());
                break;
            case 1:
                ErrorLogger.INSTANCE.log(throwable);

                MutableStateFlow state1 = ((LoadingViewModel)view).state;
                LoadingState newState = (LoadingState) state1.getValue();

                // A copy with the flag set to false is published, so the flow gets a new state
                // object instead of a mutated one.
                newState = LoadingState.copy(newState, false);
                state1.setValue(newState);
                break;
            case 2:
                // exceptions of a background job are ignored
                break;
            // Mode 3 has no case of its own and lands here.
            default:
                ErrorLogger.INSTANCE.log(throwable);
                dispatcher = ((RetryViewModel)view);

                MutableStateFlow state2 = dispatcher.state;
                RetryState dialogState = (RetryState) state2.getValue();

                dialogState = RetryState.copy(dialogState, true);
                state2.setValue(dialogState);

                // RetryCoroutine is launched in the retry view model's scope after the state is
                // published, so it starts with the flag already set to true.
                BuildersKt.launch(dispatcher.getViewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryCoroutine(dispatcher, null));
                break;
        }
    }

    public ViewModelExceptionHandler(LoadingViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.arg = 1;
        this.view = viewModel;
    }

    public ViewModelExceptionHandler(RetryViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.arg = 3;
        this.view = viewModel;
    }

    public ViewModelExceptionHandler(BackgroundJob job) {
        super(CoroutineExceptionHandler.Key);
        this.arg = 2;
        this.view = job;
    }
}
