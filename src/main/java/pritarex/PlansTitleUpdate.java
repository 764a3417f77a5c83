/*
 * Coroutine step that sets the plans toolbar title from a Boolean: the tariff title when a plan is
 * active, and the choose-tariff title otherwise. create unboxes the value into a fresh copy, and
 * invoke runs it straight away.
 */
package pritarex;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexView;

import view.binding.PritaRexBinding;

public final class PlansTitleUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean planActive;
    public final PritaRexView view;

    public PlansTitleUpdate(PritaRexView pritaRexView, Continuation continuation) {
        super(2, continuation);
        this.view = pritaRexView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PlansTitleUpdate plansTitleUpdate = new PlansTitleUpdate(this.view, completion);
        // Because of unboxing, a null value throws NullPointerException here and a non-Boolean
        // throws ClassCastException.
        plansTitleUpdate.planActive = (Boolean) obj;
        return plansTitleUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PlansTitleUpdate plansTitleUpdate = (PlansTitleUpdate) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        plansTitleUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean planActive = this.planActive;
        int i = PritaRexView.DEFAULT_STATE;
        PritaRexView this$0 = this.view;
        // The chosen resource id is resolved to text through the view's resources before it is set
        // on the toolbar.
        int i2 = planActive ? R.string.title_drivers_tariff : R.string.title_drivers_tariff_choose;
        ((PritaRexBinding) this$0.binding).toolbar.setTitle(this$0.getResources().getString(i2));
        return Unit.INSTANCE;
    }
}
