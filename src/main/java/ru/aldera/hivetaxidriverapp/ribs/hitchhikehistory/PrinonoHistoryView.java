/*
 * Hitchhike history list whose layout depends on orientation. The constructor chooses once,
 * building a single-column LinearLayoutManager with RouteItemDecoration in portrait, or a two-span
 * GridLayoutManager with GridSpacingDecoration otherwise, along with the adapter. onCreate
 * attaches these to the recycler view and observes three presenter flows (items, loading and
 * events), each through its own collector that receives this view. Because these choices are final
 * fields, the layout keeps the orientation that was current at construction.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollListenerAdapter;

import com.intuit.sdp.R;

import listeners.AdapterCallback;

import lifecycle.LifecycleScopeHelper;

import bindings.HitchhikeHistoryBinding;

import q9.ViewHelper;

import app.transfer.money.ViewActionListener;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;

import hitchhikehistory.PrinonoHistoryPresenter;
import hitchhikehistory.HistorySpanSizeLookup;
import hitchhikehistory.ItemsCollector;
import hitchhikehistory.LoadingCollector;
import hitchhikehistory.EventsCollector;

import decorations.GridSpacingDecoration;
import w2.RouteItemDecoration;

import historyadapter.PrinonoHistoryAdapter;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class PrinonoHistoryView extends BaseFrameLayout<HitchhikeHistoryBinding, PrinonoHistoryPresenter> {

    public static final int DEFAULT_TYPE = 0;

    public final PrinonoHistoryAdapter ticketAdapter;

    public final RecyclerView.ItemDecoration itemDecoration;

    /**
     * Typed as LinearLayoutManager so it can hold either choice, since GridLayoutManager is a
     * subclass of it.
     */
    public final LinearLayoutManager layoutManager;

    public PrinonoHistoryView(final HitchhikeHistoryBinding binding,
                                final PrinonoHistoryPresenter holder,
                                final Context context) {
        super(binding, holder, context);
        ticketAdapter = new PrinonoHistoryAdapter(holder.adapterSource,
                                                     new AdapterCallback(holder, 10));
        // Stable ids must be enabled before the adapter has observers, which it gets when onCreate
        // attaches it. RecyclerView throws IllegalStateException if this is called after that.
        ticketAdapter.setHasStableIds(true);
        // Both orientation checks run during construction, so the layout manager and the
        // decoration are picked for the same orientation.
        if (ViewHelper.isPortrait(this)) {
            layoutManager = new LinearLayoutManager(context);
        } else {
            // Two spans per row. HistorySpanSizeLookup, given this view, decides how many spans
            // each position takes, so an item given 2 spans fills the whole row.
            final GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setSpanSizeLookup(new HistorySpanSizeLookup(this));
            layoutManager = manager;
        }
        if (ViewHelper.isPortrait(this)) {
            itemDecoration = new RouteItemDecoration(R.dimen._13sdp,
                                                              R.dimen._13sdp,
                                                              R.dimen._13sdp,
                                                              R.dimen._13sdp,
                                                              context,
                                                              false);

        } else {
            itemDecoration = new GridSpacingDecoration();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        binding.toolbar.setTitleRes(me.yugtaxi.driver.R.string.prinono_history_header_title);
        binding.toolbar.actionListener = new ViewActionListener(this, 18);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(ticketAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new ScrollListenerAdapter(2, new callbacks.Callback2(this,
                                                                                                 16)));
        binding.recyclerView.addItemDecoration(itemDecoration);
        LifecycleScopeHelper.observe(this, holder.itemsFlow, new ItemsCollector(this, null));
        LifecycleScopeHelper.observe(this, holder.loadingFlow, new LoadingCollector(this, null));
        LifecycleScopeHelper.observe(this, holder.eventsFlow, new EventsCollector(this, null));
    }
}
