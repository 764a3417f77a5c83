package pritarex;

import m0.q_2;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexView;

import view.binding.PritaRexBinding;

/**
 * Sets the toolbar title from whether a plan is active.
 */
public final class PlansTitleUpdate extends s0.i implements z0.e {
    public boolean planActive;
    public final PritaRexView view;

    public PlansTitleUpdate(PritaRexView pritaRexView, q0.e continuation) {
        super(2, continuation);
        this.view = pritaRexView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        PlansTitleUpdate plansTitleUpdate = new PlansTitleUpdate(this.view, completion);
        // Unboxing means a null Boolean throws here, before any title change.
        plansTitleUpdate.planActive = (Boolean) obj;
        return plansTitleUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PlansTitleUpdate plansTitleUpdate = (PlansTitleUpdate) create((Boolean) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        plansTitleUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        boolean planActive = this.planActive;
        int i = PritaRexView.DEFAULT_STATE;
        PritaRexView this$0 = this.view;
        // An active plan shows title_drivers_tariff. Otherwise the choose prompt,
        // title_drivers_tariff_choose, is shown.
        int i2 = planActive ? R.string.title_drivers_tariff : R.string.title_drivers_tariff_choose;
        ((PritaRexBinding) this$0.binding).toolbar.setTitleText(this$0.getResources().getString(i2));
        return q_2.a;
    }
}
