/*
 * Connects the late-arrival screen's six delay buttons to click handling. The constructor finds
 * each button by id, keeps it in a field, and gives it a LateArrivalClickListener built with the
 * target and the button's index. unbind removes every listener and drops the stored views. The
 * target itself receives no view fields; only the clicks reach it.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderlatearrival;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import latearrival.LateArrivalClickListener;

import me.yugtaxi.driver.R;

public final class OrderLateArrivalView_ViewBinding implements Unbinder {
    public OrderLateArrivalView target;

    /**
     * Button views are held here rather than on the target so that unbind can later remove their
     * listeners.
     */
    public View late3Button;

    public View late5Button;

    public View late10Button;

    public View late15Button;

    public View late20Button;

    public View late25Button;

    @UiThread
    public OrderLateArrivalView_ViewBinding(OrderLateArrivalView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_view_late_3, "method 'onClickButton'");
        late3Button = view;
        // The second argument tells the buttons apart: 0 for the 3 button, then 1, 2, 3, 4, and 5
        // for the 25 button. These numbers follow the order of the buttons in this constructor.
        view.setOnClickListener(new LateArrivalClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.fl_view_late_5, "method 'onClickButton'");
        late5Button = view;
        view.setOnClickListener(new LateArrivalClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.fl_view_late_10, "method 'onClickButton'");
        late10Button = view;
        view.setOnClickListener(new LateArrivalClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.fl_view_late_15, "method 'onClickButton'");
        late15Button = view;
        view.setOnClickListener(new LateArrivalClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.fl_view_late_20, "method 'onClickButton'");
        late20Button = view;
        view.setOnClickListener(new LateArrivalClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.fl_view_late_25, "method 'onClickButton'");
        late25Button = view;
        view.setOnClickListener(new LateArrivalClickListener(target, 5));
    }

    @Override
    public final void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw.
        target = null;

        // Each listener was built with the target, so removing it stops clicks from reaching a
        // view that has been unbound.
        late3Button.setOnClickListener(null);
        late3Button = null;
        late5Button.setOnClickListener(null);
        late5Button = null;
        late10Button.setOnClickListener(null);
        late10Button = null;
        late15Button.setOnClickListener(null);
        late15Button = null;
        late20Button.setOnClickListener(null);
        late20Button = null;
        late25Button.setOnClickListener(null);
        late25Button = null;
    }
}
