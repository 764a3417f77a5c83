/*
 * Coroutine block that re-enables the offer screen's accept and decline buttons whenever it
 * receives a non-null value. create builds a new instance on the same view and stores the received
 * value in data. invoke goes through create, runs invokeSuspend at once and returns Unit, so the
 * work finishes before invoke returns.
 */
package app.offer.ui;

import kotlin.ResultKt;
import kotlin.Unit;

import view.binding.OfferBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferView;

public final class OfferButtonsEnabler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OfferView offerView;
    public Object data;

    public OfferButtonsEnabler(OfferView offerView, Continuation continuation) {
        super(2, continuation);
        this.offerView = offerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OfferButtonsEnabler enabler = new OfferButtonsEnabler(this.offerView, completion);
        enabler.data = obj;
        return enabler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OfferButtonsEnabler enabler = (OfferButtonsEnabler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enabler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value carries a failure; invoke always passes
        // Unit.
        ResultKt.throwOnFailure($result);
        // Only whether a value is present matters, and its content is never read. A null value
        // leaves both buttons as they are.
        if (this.data != null) {
            BaseFrameLayout baseFrameLayout = this.offerView;
            ((OfferBinding) baseFrameLayout.binding).acceptButton.setEnabled(true);
            ((OfferBinding) baseFrameLayout.binding).declineButton.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
