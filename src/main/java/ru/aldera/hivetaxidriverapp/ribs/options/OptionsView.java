/*
 * Builds the options screen as a list. The constructor creates an adapter over the presenter's
 * items. onCreate runs the base setup, then titles the toolbar, attaches that adapter to the
 * recycler view with theme-colored dividers, and starts two collectors on the presenter's option
 * and refusal flows. The collectors are tied to this view's lifecycle through
 * LifecycleScopeHelper.
 */
package ru.aldera.hivetaxidriverapp.ribs.options;

import util.ThemeColors;

import app.options.OptionsAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.money.ViewActionListener;

import chat.ChatEvent;

import lifecycle.LifecycleScopeHelper;

import binding.OptionsBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

import optionsmodel.OptionsItemsCollector;
import optionsmodel.OptionsPresenter;
import optionsmodel.OptionsStateCollector;

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
public final class OptionsView extends BaseFrameLayout<OptionsBinding, OptionsPresenter> {

    /**
     * Created once in the constructor and reused by onCreate, so the list keeps the same adapter
     * for the life of the view.
     */
    public final OptionsAdapter adapter;

    public OptionsView(OptionsBinding optionsBinding, OptionsPresenter optionsPresenter, Context context) {
        super(optionsBinding, optionsPresenter, context);

        final OptionsAdapter adapter = new OptionsAdapter(optionsPresenter.items, new ChatEvent(6, optionsPresenter, optionsBinding));
        // Stable ids must be set before the adapter is attached to a RecyclerView, which happens
        // later in onCreate. The adapter must then report a consistent id per item.
        adapter.setHasStableIds(true);
        this.adapter = adapter;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        OptionsBinding binding = this.binding;

        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.menu_options));
        toolbar.actionListener = new ViewActionListener(this, 24);

        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // With no item animator, row changes appear at once, without change or move animations.
        recyclerView.setItemAnimator(null);
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // no full relayout of the list.
        recyclerView.setHasFixedSize(true);
        // VERTICAL: dividers are drawn between the rows of this
        // vertical list.
        final DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // The separator color is read from a theme attribute, so the dividers follow the active
        // theme.
        final int colorSeparator = ThemeColors.get(recyclerView.getContext(), R.attr.color_separator);
        decoration.setDrawable(new ColorDrawable(colorSeparator));
        recyclerView.addItemDecoration(decoration);

        OptionsPresenter presenter = this.presenter;

        LifecycleScopeHelper.observe(this, presenter.optionsFlow, new OptionsItemsCollector(this, null));
        LifecycleScopeHelper.observe(this, presenter.refusalsFlow, new OptionsStateCollector(this, null));
    }

    public static final int DEFAULT_VALUE = 0;
}
