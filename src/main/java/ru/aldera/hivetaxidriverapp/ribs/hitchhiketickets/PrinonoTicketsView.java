/*
 * Main hitchhike tickets screen. It has a swipe-refresh list of tickets, a second list that only
 * some layouts contain, a toolbar with a history icon, and an action button. The constructor
 * builds a main adapter in every orientation and a compact adapter only outside portrait. onCreate
 * seeds both adapters from the current ticketsState value, attaches them, and then observes the
 * refreshing, placeholder and tickets flows. observeStates separately launches TicketsLoadBlock on
 * the IO dispatcher in the interactor's scope.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets;

import app.camera.ActionClickListener;

import app.model.Content;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollListenerAdapter;

import ticketsadapter.PrinonoTicketsAdapter;
import ticketsadapter.TicketSpacingDecoration;

import ui.updates.MessageListUpdate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import bindings.HitchhikeTicketsBinding;

import lifecycle.LifecycleScopeHelper;

import me.yugtaxi.driver.R;

import q9.ViewHelper;

import kotlinx.coroutines.Dispatchers;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;

import hitchhiketickets.PrinonoTicketsInteractor;
import hitchhiketickets.PlaceholderStateCollector;
import hitchhiketickets.RefreshStateCollector;
import hitchhiketickets.TicketClickCallback;
import hitchhiketickets.TicketsLoadBlock;
import hitchhiketickets.TicketsStateCollector;
import hitchhiketickets.TicketsViewCallback;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class PrinonoTicketsView extends BaseFrameLayout<HitchhikeTicketsBinding, PrinonoTicketsInteractor> {

    public static final int DEFAULT_TYPE = 0;

    public final PrinonoTicketsAdapter ticketsAdapter;

    public final PrinonoTicketsAdapter compactAdapter;

    public PrinonoTicketsView(final HitchhikeTicketsBinding binding,
                                final PrinonoTicketsInteractor holder,
                                final Context context) {
        super(binding, holder, context);
        // In portrait the main adapter gets a TicketClickCallback. Otherwise it gets null there,
        // and the compact adapter below gets the click callback instead.
        ticketsAdapter = new PrinonoTicketsAdapter(ViewHelper.isPortrait(this)
                                                                 ? new TicketClickCallback(holder, 0) : null,
                                                             new MessageListUpdate(holder, 15));
        // Stable ids are set here, before onCreate attaches the adapter, because RecyclerView
        // rejects the call once the adapter has observers.
        ticketsAdapter.setHasStableIds(true);
        compactAdapter = ViewHelper.isPortrait(this) ? null : new PrinonoTicketsAdapter(new TicketClickCallback(holder,
                                                                                                             1),
                                                                                         null);
    }

    @Override
    public final void observeStates() {
        PrinonoTicketsInteractor component = holder;
        // The load runs on Dispatchers.getIO(), off the main thread, inside the interactor's scope
        // rather than a view scope.
        BuildersKt.launch(component.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                       new TicketsLoadBlock(component, null));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        HitchhikeTicketsBinding binding = this.binding;
        binding.toolbar.setTitleRes(R.string.prinono_title);
        binding.toolbar.setRightIcon(R.drawable.ic_history);
        binding.toolbar.setRightClickListener(new TicketsViewCallback(this, 0));
        binding.toolbar.actionListener = new TicketsViewCallback(this, 1);
        // The spinner is turned on before any state arrives. refreshingState is observed at the
        // end of onCreate with this same binding.
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(new TicketsViewCallback(this, 2));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 14));
        RecyclerView list = binding.ticketsList;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        PrinonoTicketsAdapter componentHolder = ticketsAdapter;
        // The list is seeded with the current ticketsState snapshot before the adapter is
        // attached, so existing tickets show before the observer delivers anything. The value must
        // be a Content: any other type throws ClassCastException, and a null value throws
        // NullPointerException on .items.
        componentHolder.submitItems(((Content) holder.ticketsState.getValue()).items);
        list.setAdapter(ticketsAdapter);
        list.setHasFixedSize(true);
        PrinonoTicketsInteractor holder = this.holder;
        list.addOnScrollListener(new ScrollListenerAdapter(2, new callbacks.Callback2
                (this, 20)));
        list.addItemDecoration(new TicketSpacingDecoration(
                list.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                list.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                list.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp),
                list.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp)));
        // the second list exists only in some layouts
        RecyclerView recyclerView = binding.secondaryList;
        // When the layout has no second list, none of this setup runs and only the main list is
        // used.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            PrinonoTicketsAdapter componentHolder2 = compactAdapter;
            if (componentHolder2 != null) {
                componentHolder2.submitItems(((Content) holder.ticketsState.getValue()).items);
            } else {
                componentHolder2 = null;
            }
            // In portrait compactAdapter is null, so this leaves the secondary list without an
            // adapter.
            recyclerView.setAdapter(componentHolder2);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new TicketSpacingDecoration(
                    recyclerView.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                    recyclerView.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                    recyclerView.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp),
                    recyclerView.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp)));
        }
        LifecycleScopeHelper.observe(this, holder.refreshingState, new RefreshStateCollector(binding, null));
        LifecycleScopeHelper.observe(this, holder.placeholderState, new PlaceholderStateCollector(binding, null));
        // Observers are registered only after both lists are set up. TicketsStateCollector
        // receives this view, while the other two collectors receive the binding.
        LifecycleScopeHelper.observe(this, holder.ticketsState, new TicketsStateCollector(this, null));
    }
}
