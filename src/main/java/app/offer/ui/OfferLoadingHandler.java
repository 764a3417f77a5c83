/*
 * Coroutine block that reacts to a loading flag on the offer screen. create unboxes the Boolean
 * into isLoading, and invoke builds a fresh instance and runs invokeSuspend at once. True makes
 * the progress indicator visible right away. False does not hide it here but leaves that to
 * OfferProgressHider.
 */
package app.offer.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.Unit;

import view.binding.OfferBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.ribs.offer.OfferView;

public final class OfferLoadingHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OfferView offerView;
    public boolean isLoading;

    public OfferLoadingHandler(OfferView offerView, Continuation continuation) {
        super(2, continuation);
        this.offerView = offerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OfferLoadingHandler handler = new OfferLoadingHandler(this.offerView, completion);
        // The argument must be a Boolean; a null would fail when it is unboxed.
        handler.isLoading = (((Boolean) obj).booleanValue());
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke unboxes and reboxes the flag before create, so the stored value matches the
        // argument passed in.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        OfferLoadingHandler handler = (OfferLoadingHandler) create(Boolean.valueOf(booleanValue), (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean isLoading = this.isLoading;
        OfferView offerView = this.offerView;
        Unit unit = Unit.INSTANCE;
        // Showing the indicator needs no coroutine, so the true branch acts directly on the
        // binding.
        if (isLoading) {
            ((OfferBinding) offerView.binding).progress.setVisibility(0);
        } else {
            // False starts OfferProgressHider in the view's own scope, so that work stops when the
            // scope is cancelled.
            BuildersKt.launch(offerView.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfferProgressHider(offerView, null));
        }
        return unit;
    }
}
