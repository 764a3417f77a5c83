package app.filtereditor;

import m0.q_2;

import m2.l;

import n1.m1_2;

import s0.i;

import t3.TransferMoneyState;

import w4.FilterItem;

public final class FilterUpdateCollector extends i implements z0.e {
    public Object value;
    public final OrderItem model;

    public FilterUpdateCollector(OrderItem orderItem, q0.e continuation) {
        // Arity 2: the emitted filter and the continuation.
        super(2, continuation);
        this.model = orderItem;
    }

    @Override
    public final q0.e create(Object obj, q0.e continuation) {
        // Each emission gets a fresh instance holding the emitted filter in value.
        FilterUpdateCollector filterUpdateCollector = new FilterUpdateCollector(this.model, continuation);
        filterUpdateCollector.value = obj;
        return filterUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a TransferMoneyState fails here with ClassCastException.
        return ((FilterUpdateCollector) create((TransferMoneyState) obj, (q0.e) obj2)).invokeSuspend(q_2.a);
    }

    // Rebuilds the displayed item from the updated filter and publishes it.
    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        l.w(obj);
        TransferMoneyState ts = (TransferMoneyState) this.value;
        OrderItem orderItem = this.model;
        m1_2 mutableState = orderItem.itemState;
        // The whole item is rebuilt from the filter on every emission, then written into
        // itemState.
        FilterItem updatedItem = orderItem.toFilterItem(ts);
        mutableState.getClass();
        mutableState.j(null, updatedItem);
        return q_2.a;
    }
}
