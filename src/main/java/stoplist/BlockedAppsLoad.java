/*
 * A suspend lambda written out as a state machine that runs presenter.loadBlockedApps once. invoke
 * makes a fresh copy through create and runs it from state 0. If the load suspends, the coroutine
 * machinery later resumes invokeSuspend in state 1, which only rethrows a failure before returning
 * Unit.
 */
package stoplist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the stop list's loading: the presenter downloads the block list and finds
 * the installed apps it names.
 */
public final class BlockedAppsLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StopListPresenter presenter;
    /**
     * 0 before the load starts, 1 once it has been called; any other value is refused.
     */
    private int label;

    public BlockedAppsLoad(StopListPresenter presenter, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlockedAppsLoad(presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlockedAppsLoad) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension reaches case 1 instead of
                // starting the load again.
                label = 1;
                if (presenter.loadBlockedApps(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other label means invokeSuspend ran on an instance that invoke did not start.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
