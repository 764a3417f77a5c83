/*
 * A suspend lambda that redraws the stop list from a map of package name to label. create stores
 * the map on a fresh copy, and invoke runs that copy. invokeSuspend clears the list container and
 * adds one plain TextView per entry.
 */
package stoplist;

import android.widget.TextView;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView;

/**
 * Coroutine body run on each value of the presenter's blocked apps: the list shows one row per
 * app, its label and package name.
 */
public final class BlockedAppsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StopListView view;
    private Map<String, String> apps;

    public BlockedAppsUpdate(StopListView view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BlockedAppsUpdate update = new BlockedAppsUpdate(view, completion);
        update.apps = (Map<String, String>) value;
        return update;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BlockedAppsUpdate) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Clearing first makes each value replace the rows, so an empty map leaves the list empty.
        view.binding.list.removeAllViews();
        for (Map.Entry<String, String> app : apps.entrySet()) {
            TextView row = new TextView(view.getContext());
            // For example, the label Maps with the key a.b.maps shows as "Maps (a.b.maps)".
            row.setText(app.getValue() + " (" + app.getKey() + ")");
            // The padding is 8 raw pixels above and below, not scaled by density.
            row.setPadding(0, 8, 0, 8);
            view.binding.list.addView(row);
        }
        return Unit.INSTANCE;
    }
}
