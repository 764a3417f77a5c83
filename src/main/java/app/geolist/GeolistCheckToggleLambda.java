/*
 * Toggles check boxes in the geolist screen as a Kotlin suspend lambda that takes a list of item
 * ids. create copies the captured GeolistView into a fresh instance and stores the list in
 * itemIds. invoke builds that instance, runs invokeSuspend on it directly and returns Unit.
 * invokeSuspend walks the ids, flips the check box of each row the RecyclerView currently holds,
 * and asks the adapter to rebind that row.
 */
package app.geolist;

import adapters.GeoItemViewHolder;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import view.binding.ViewGeolistBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistView;

public final class GeolistCheckToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so each run reads the list passed to that call.
     */
    public Object itemIds;
    public final GeolistView view;

    public GeolistCheckToggleLambda(GeolistView view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GeolistCheckToggleLambda lambda = new GeolistCheckToggleLambda(this.view, completion);
        lambda.itemIds = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        GeolistCheckToggleLambda lambda = (GeolistCheckToggleLambda) create((List) value, (Continuation) completion);
        Unit done = Unit.INSTANCE;
        lambda.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        Iterable ids = (List) this.itemIds;
        BaseFrameLayout layout = this.view;
        // toggle the check box of every listed item that is currently bound
        for (Number number : (Iterable<Number>) ids) {
            long id = number.longValue();
            // Returns null for ids with no attached holder, so rows scrolled off screen are
            // skipped, and it always returns null unless the adapter has stable ids.
            RecyclerView.ViewHolder holder = ((ViewGeolistBinding) layout.binding).recyclerView.findViewHolderForItemId(id);
            if (holder instanceof GeoItemViewHolder) {
                GeoItemViewHolder itemHolder = (GeoItemViewHolder) holder;
                CompoundButton checkBox = (AppCompatCheckBox) itemHolder.binding.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
                // Rebinds the row so its display matches the new check state.
                itemHolder.adapter.notifyItemChanged(itemHolder.getAdapterPosition());
            }
        }
        return Unit.INSTANCE;
    }
}
