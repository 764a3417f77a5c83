/*
 * Shows an order-history list. The constructor builds one adapter over the presenter's
 * adapterSource, and onCreate sets up the toolbar, the recycler view and an observer on the
 * presenter's state. The adapter is a final field, so every onCreate attaches that same instance,
 * and it stays tied to the presenter passed at construction. State flows from holder.state through
 * HistoryOrdersCollector, which receives this view. The list's rows come from adapterSource
 * through the adapter.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyorders;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import scroll.ScrollListenerAdapter;

import callbacks.Callback2;

import ui.updates.MessageListUpdate;

import app.transfer.money.ViewActionListener;

import historyorders.HistoryOrdersCollector;
import historyorders.HistoryOrdersPresenter;

import ordersadapter.HistoryOrdersAdapter;

import lifecycle.LifecycleScopeHelper;

import view.binding.HistoryOrdersBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class HistoryOrdersView extends BaseFrameLayout<HistoryOrdersBinding, HistoryOrdersPresenter> {

    public static final int DEFAULT_TYPE = 0;
    public final HistoryOrdersAdapter historyAdapter;

    public HistoryOrdersView(final HistoryOrdersBinding binding,
                             final HistoryOrdersPresenter holder,
                             final Context context) {
        super(binding, holder, context);
        // The adapter is built in the constructor, not in onCreate, so it exists as soon as the
        // view does and reads the same adapterSource the presenter owns.
        historyAdapter = new HistoryOrdersAdapter(holder.adapterSource,
                                                    new MessageListUpdate(holder, 7));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        binding.toolbar.setTitleRes(R.string.view_history_orders_title);
        Toolbar toolbarView = binding.toolbar;
        toolbarView.actionListener = new ViewActionListener(this, 4);
        binding.recyclerView.addOnScrollListener(new ScrollListenerAdapter(2, new Callback2(this, 5)));
        // DividerItemDecoration.VERTICAL matches the vertical LinearLayoutManager
        // set on the next line.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        binding.recyclerView.setAdapter(historyAdapter);
        // Observation is registered last, after the recycler view already has its decoration,
        // layout manager and adapter.
        LifecycleScopeHelper.observe(this, holder.state, new HistoryOrdersCollector(this, null));
    }
}
