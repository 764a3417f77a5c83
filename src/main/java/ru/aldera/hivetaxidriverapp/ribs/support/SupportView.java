/*
 * Help screen view. On creation it sets its toolbar title from the help string resource, sets the
 * toolbar's action listener and collects the presenter's state into SupportItemsCollector.
 */
package ru.aldera.hivetaxidriverapp.ribs.support;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.transfer.money.ViewActionListener;

import lifecycle.LifecycleScopeHelper;

import view.binding.SupportBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

import support.SupportPresenter;
import support.SupportItemsCollector;

import app.contracts.Holder;

/**
 * Built only in code, since it lacks the constructor XML inflation needs; the lint warning is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
public final class SupportView extends BaseFrameLayout<SupportBinding, SupportPresenter> {

    public static final int DEFAULT_VALUE = 0;

    public SupportView(ViewBinding binding, Holder holder, Context context) {
        super(binding, holder, context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Toolbar toolbar = binding.toolbar;
        // The title is read from resources when the view is created, so it follows the current
        // locale.
        toolbar.setTitle(getContext().getString(R.string.home_drawer_item_help));
        // actionListener is a plain field assignment, so it replaces any listener set earlier.
        toolbar.actionListener = new ViewActionListener(this, 19);
        // presenter.state is observed through LifecycleScopeHelper, which passes its values to
        // SupportItemsCollector within this view's lifecycle.
        LifecycleScopeHelper.observe(this, presenter.state, new SupportItemsCollector(this, null));
    }
}
