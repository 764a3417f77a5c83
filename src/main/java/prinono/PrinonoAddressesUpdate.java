/*
 * Coroutine step that, on each emission it receives, hides the addresses screen's progress bar and
 * redraws the whole address list. The emitted value is not used: create drops it and builds a
 * fresh copy holding the same view and adapter.
 */
package prinono;

import addresses.HitchhikeAddressesAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import view.binding.PrinonoAddressesBinding;

import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView;

public final class PrinonoAddressesUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinonoAddressesView view;
    public final HitchhikeAddressesAdapter adapter;

    public PrinonoAddressesUpdate(PrinonoAddressesView prinonoAddressesView, HitchhikeAddressesAdapter prinonoAddressesAdapter, Continuation continuation) {
        super(2, continuation);
        this.view = prinonoAddressesView;
        this.adapter = prinonoAddressesAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // obj is discarded, so any value, null included, triggers the same refresh.
        return new PrinonoAddressesUpdate(this.view, this.adapter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PrinonoAddressesUpdate prinonoAddressesUpdate = (PrinonoAddressesUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        prinonoAddressesUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = PrinonoAddressesView.DEFAULT_TYPE;
        ((PrinonoAddressesBinding) this.view.binding).progressBar.setVisibility(8);
        // notifyDataSetChanged rebinds every row rather than reporting individual changes.
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
