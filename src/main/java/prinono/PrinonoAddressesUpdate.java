package prinono;

import addresses.HitchhikeAddressesAdapter;

import m0.q_2;

import view.binding.PrinonoAddressesBinding;

import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView;

/**
 * Hides the progress bar and rebinds the whole address list.
 */
public final class PrinonoAddressesUpdate extends s0.i implements z0.e {
    public final PrinonoAddressesView view;
    public final HitchhikeAddressesAdapter adapter;

    public PrinonoAddressesUpdate(PrinonoAddressesView prinonoAddressesView, HitchhikeAddressesAdapter prinonoAddressesAdapter, q0.e continuation) {
        super(2, continuation);
        this.view = prinonoAddressesView;
        this.adapter = prinonoAddressesAdapter;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        return new PrinonoAddressesUpdate(this.view, this.adapter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PrinonoAddressesUpdate prinonoAddressesUpdate = (PrinonoAddressesUpdate) create(obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        prinonoAddressesUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        int i = PrinonoAddressesView.DEFAULT_TYPE;
        ((PrinonoAddressesBinding) this.view.binding).progressBar.setVisibility(8);
        // A full rebind, since this body carries no positions to notify individually.
        this.adapter.notifyDataSetChanged();
        return q_2.a;
    }
}
