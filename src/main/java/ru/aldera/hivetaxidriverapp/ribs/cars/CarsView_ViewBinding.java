/*
 * Binds CarsView's llCarListLayout field to the view with id ll_cars_list in the source view,
 * failing if that view is missing or is not a LinearLayout. unbind drops the reference to the
 * target.
 */
package ru.aldera.hivetaxidriverapp.ribs.cars;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class CarsView_ViewBinding implements Unbinder {
    private CarsView target;

    @UiThread
    public CarsView_ViewBinding(CarsView target, View source) {
        this.target = target;
        target.llCarListLayout = Utils.findRequiredViewAsType(source, R.id.ll_cars_list, "field 'llCarListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
