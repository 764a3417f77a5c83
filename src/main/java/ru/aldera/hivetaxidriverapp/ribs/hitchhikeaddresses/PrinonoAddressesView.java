/*
 * Screen for picking a hitchhike address with a search field. onCreate titles the toolbar by
 * holder.mode, builds a list adapter over holder.items and restores holder.query into the search
 * input. It then starts a coroutine running QueryChangesCollector in viewScope and observes
 * holder.updates through PrinonoAddressesUpdate, which gets the same adapter. Typing goes through
 * InputTextWatcher. The soft keyboard is hidden on destroy.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses;

import app.registration.InputTextWatcher;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import scroll.ScrollListenerAdapter;

import callbacks.Callback2;

import listeners.AdapterCallback;

import app.transfer.money.ViewActionListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import lifecycle.LifecycleScopeHelper;

import view.binding.PrinonoAddressesBinding;

import me.yugtaxi.driver.R;

import prinono.PrinonoInteractor;
import hitchhikeaddresses.QueryChangesCollector;

import addresses.HitchhikeAddressesAdapter;

import prinono.PrinonoAddressesUpdate;

import app.contracts.Holder;

import q9.ViewHelper;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class PrinonoAddressesView extends BaseFrameLayout<PrinonoAddressesBinding, PrinonoInteractor> {

    public static final int DEFAULT_TYPE = 0;

    public PrinonoAddressesView(final ViewBinding binding, final Holder holder,
                                 final Context context) {
        super(binding, holder, context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        int titleId;
        // address type 0 is the origin, anything else the destination
        if (holder.mode == 0) {
            titleId = R.string.prinono_address_title_origin;
        } else {
            titleId = R.string.prinono_address_title_destination;
        }
        binding.toolbar.setTitleRes(titleId);
        binding.toolbar.actionListener = new ViewActionListener(holder, 6);
        // A new adapter is made on each onCreate. The same instance also goes to
        // PrinonoAddressesUpdate below, so state updates reach the adapter that is actually
        // attached.
        final HitchhikeAddressesAdapter adapter = new HitchhikeAddressesAdapter(
                holder.items, new AdapterCallback(holder, 7));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        binding.recyclerView.setAdapter(adapter);
        // setHasFixedSize(true) lets RecyclerView skip measuring itself again when the adapter
        // content changes. This holds only while the list's own size does not depend on its items.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new ScrollListenerAdapter(3, new Callback2(this, 7)));
        String text = holder.query;
        // A null query is shown as an empty field instead of being passed to setText.
        binding.searchInput.setText(text == null ? "" : text);
        // Moves the cursor to the end of the restored text. For a six-character query the
        // selection becomes 6.
        binding.searchInput.setSelection(binding.searchInput.length());
        // The watcher is added after setText, so filling in the restored query is not seen by it
        // as an edit.
        binding.searchInput.addTextChangedListener(new InputTextWatcher(this, 1));
        // The collector runs in viewScope(), not in a scope owned by the holder.
        BuildersKt.launch(viewScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       new QueryChangesCollector(this, null));
        LifecycleScopeHelper.observe(this,
                                             holder.updates,
                                             new PrinonoAddressesUpdate(this,
                                                                          adapter,
                                                                          null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden after the base teardown has run, so it is not left open once the
        // screen is gone.
        ViewHelper.hideKeyboard(this);
    }
}
