/*
 * A suspend lambda of two arguments whose body calls retry on the view model it holds. invoke
 * builds a fresh instance through create and runs it with Unit, so each call starts anew; the body
 * never suspends and returns Unit.
 */
package retry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the view model's work again.
 */
public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetryViewModel viewModel;

    public RetryCoroutine(RetryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new RetryCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RetryCoroutine) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume value is thrown here, so retry is not reached.
        ResultKt.throwOnFailure(o);
        viewModel.retry();
        return Unit.INSTANCE;
    }
}
