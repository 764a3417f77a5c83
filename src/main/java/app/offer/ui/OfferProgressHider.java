/*
 * A coroutine body with no suspension points that hides the offer card's progress view when run.
 * create makes a copy bound to a new continuation, invoke builds that copy and runs it at once,
 * and invokeSuspend does the work.
 */
package app.offer.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferView;
import view.binding.OfferBinding;

/**
 * Coroutine body run once the offer is loaded: it hides the progress over the card.
 */
public final class OfferProgressHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferView offerView;

    public OfferProgressHider(OfferView offerView, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, continuation);
        this.offerView = offerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OfferProgressHider(offerView, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OfferProgressHider) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the progress is hidden only on
        // success; visibility 8 is View.GONE.
        ResultKt.throwOnFailure(result);
        ((OfferBinding) offerView.binding).progress.setVisibility(8);
        return Unit.INSTANCE;
    }
}
